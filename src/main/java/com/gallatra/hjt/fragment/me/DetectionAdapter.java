/*
 * Binds a list of DetecationReport objects to RecyclerView rows, one row per report.
 * onCreateViewHolder inflates the row layout, and DetectionViewHolder looks up its views once per
 * row. onBindViewHolder stores the row being bound in the shared holder field, sets the direction
 * line and icon from the report's net quality, then calls fillReport, which reads that same field
 * to fill five value/level pairs. fillReport therefore relies on onBindViewHolder having set
 * holder first. setReports swaps the list and makes every row rebind.
 */
package com.gallatra.hjt.fragment.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatra.hjt.R;
import com.gallatra.hjt.model.DetecationReport;

import java.util.List;

import v3.Logger;

public class DetectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list. It may be null, in which case getItemCount reports zero rows and nothing is
     * bound.
     */
    private List<DetecationReport> reports;
    private Context context;
    /**
     * Points at the row currently being bound. onBindViewHolder sets it and fillReport reads it,
     * so it only refers to the right row during a bind.
     */
    private DetectionViewHolder holder;

    public DetectionAdapter(Context context, List<DetecationReport> reports) {
        this.context = context;
        this.reports = reports;
    }

    /**
     * Writes each metric as its value plus a unit suffix, next to its level label. A label gets
     * one colour resource when its level is 1 and another for any other level. Bits per second
     * gets a "k" suffix (512 gives "512k"). Jitter and round-trip time are rounded first, so 42.6
     * shows as "43ms".
     */
    private void fillReport(DetecationReport report) {
        Context context = this.context;
        holder.bitsPerSecondView.setText(report.getBits_per_second() + "k");
        holder.bitsPerSecondLevelView.setText(getLevelText(report.getBits_per_second_level()));
        holder.bitsPerSecondLevelView.setTextColor(ContextCompat.getColor(context, report.getBits_per_second_level() == 1 ? 2131099698 : 2131099716));

        holder.lostPercentView.setText(report.getLost_percent() + "%");
        holder.lostPercentLevelView.setText(getLevelText(report.getLost_percent_level()));
        holder.lostPercentLevelView.setTextColor(ContextCompat.getColor(context, report.getLost_percent_level() == 1 ? 2131099698 : 2131099716));

        holder.jitterView.setText(Math.round(report.getJitter_ms()) + "ms");
        holder.jitterLevelView.setText(getLevelText(report.getJitter_ms_level()));
        holder.jitterLevelView.setTextColor(ContextCompat.getColor(context, report.getJitter_ms_level() == 1 ? 2131099698 : 2131099716));

        holder.roundTripTimeView.setText(Math.round(report.getRound_trip_time()) + "ms");
        holder.roundTripTimeLevelView.setText(getLevelText(report.getRound_trip_time_level()));
        holder.roundTripTimeLevelView.setTextColor(ContextCompat.getColor(context, report.getRound_trip_time_level() == 1 ? 2131099698 : 2131099716));

        // The out-of-order value is shown per mille, not per cent.
        holder.outOfOrderView.setText(report.getOut_of_order() + "‰");
        holder.outOfOrderLevelView.setText(getLevelText(report.getOut_of_order_level()));
        holder.outOfOrderLevelView.setTextColor(ContextCompat.getColor(context, report.getOut_of_order_level() == 1 ? 2131099698 : 2131099716));

    }

    // Maps a quality level (1-4) to its label; other levels give an empty text
    private String getLevelText(int level) {
        switch (level) {
            case 1:
                return context.getString(2131821224);
            case 2:
                return context.getString(2131820628);
            case 3:
                return context.getString(2131821266);
            case 4:
                return context.getString(2131820957);
            default:
                return "";
        }
    }

    /**
     * Stores the given list itself and calls notifyDataSetChanged, so every visible row rebinds.
     * Passing null shows an empty list.
     */
    public void setReports(List<DetecationReport> reports) {
        this.reports = reports;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reports == null ? 0 : reports.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates DetectionViewHolder
        // instances.
        this.holder = (DetectionViewHolder) holder;
        DetecationReport report = reports.get(i);
        Logger.info("report : " + report.toString());
        // getDirection must not return null here. "down_link" picks one label and every other
        // value picks the other.
        String direction = report.getDirection().equals("down_link") ? context.getString(2131821200) : context.getString(2131821202);
        // Net quality 2 or 3 shares an icon with 1, but 1 gets a different label. Any other value,
        // including 0, gets the second icon and a third label.
        if (report.getNet_quality() == 2 || report.getNet_quality() == 3) {
            this.holder.icon.setImageResource(2131232994);
            this.holder.directionView.setText(direction  + ": " + context.getString(2131821224));
        } else if (report.getNet_quality() == 1) {
            this.holder.icon.setImageResource(2131232994);
            this.holder.directionView.setText(direction  + ": " + context.getString(2131820629));
        } else {
            this.holder.icon.setImageResource(2131232993);
            this.holder.directionView.setText(direction  + ": " + context.getString(2131821267));
        }
        // Runs last so the holder field already refers to this row.
        fillReport(report);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493038, viewGroup, false);
        return new DetectionViewHolder(view);
    }

    /**
     * Caches the row's twelve views so that binding does no lookups.
     */
    class DetectionViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView directionView;
        private TextView bitsPerSecondView;
        private TextView bitsPerSecondLevelView;
        private TextView lostPercentView;
        private TextView lostPercentLevelView;
        private TextView jitterView;
        private TextView jitterLevelView;
        private TextView roundTripTimeView;
        private TextView roundTripTimeLevelView;
        private TextView outOfOrderView;
        private TextView outOfOrderLevelView;

        public DetectionViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_net_icon);
            directionView = (TextView) itemView.findViewById(R.id.tv_direction);
            bitsPerSecondView = (TextView) itemView.findViewById(R.id.tv_bps);
            bitsPerSecondLevelView = (TextView) itemView.findViewById(R.id.tv_bps_level);
            lostPercentView = (TextView) itemView.findViewById(R.id.tv_lost_percent);
            lostPercentLevelView = (TextView) itemView.findViewById(R.id.tv_lost_percent_level);
            jitterView = (TextView) itemView.findViewById(R.id.tv_jitter_ms);
            jitterLevelView = (TextView) itemView.findViewById(R.id.tv_jitter_ms_level);
            roundTripTimeView = (TextView) itemView.findViewById(R.id.tv_round_trip_time);
            roundTripTimeLevelView = (TextView) itemView.findViewById(R.id.tv_round_trip_time_level);
            outOfOrderView = (TextView) itemView.findViewById(R.id.tv_out_of_order);
            outOfOrderLevelView = (TextView) itemView.findViewById(R.id.tv_out_of_order_level);
        }
    }
}
