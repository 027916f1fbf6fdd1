/*
 * Lists senders in a RecyclerView with a text filter over their names. allSenders holds the full
 * list, while displayedSenders is what rows bind from. The filter builds a subset, or restores the
 * full list, and swaps the result into displayedSenders. Clicking a bound row passes its
 * SenderInfo to the listener given to setItemClickListener.
 */
package com.gallatra.hjt.fragment.chat.groupchat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatra.hjt.fragment.chat.groupchat.utils.SenderInfo;
import com.gallatra.hjt.fragment.chat.groupchat.utils.SenderType;
import com.gallatra.hjt.model.ConferenceMessageRole;

import java.util.ArrayList;
import java.util.List;

public class SelectSenderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Full list given to the constructor; the filter reads it and never changes it.
     */
    private List<SenderInfo> allSenders;
    /**
     * Rows currently shown. It starts as the same list object as allSenders and is replaced by
     * each filter result.
     */
    private List<SenderInfo> displayedSenders;
    private Context context;
    private OnSenderClickListener clickListener;

    public SelectSenderAdapter(List<SenderInfo> senders, Context context) {
        if (displayedSenders == null) {
            displayedSenders = new ArrayList<>();
        }
        // Both fields refer to the caller's list until the first filter runs, so changes the
        // caller makes to that list appear in both.
        this.allSenders = senders;
        this.displayedSenders = senders;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<SenderInfo> resultList;
                if (charString.isEmpty()) {
                    resultList = allSenders; // Restore all senders if the query is empty
                } else {
                    List<SenderInfo> filteredList = new ArrayList<>();
                    for (SenderInfo sender : allSenders) {
                        if (sender.getName().contains(charString)) {
                            filteredList.add(sender);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread; it replaces the shown list and redraws every row.
                displayedSenders = (ArrayList<SenderInfo>) filterResults.values;
                notifyDataSetChanged();
            }
        };
        return exampleFilter;
    }

    @Override
    public int getItemCount() {
        return displayedSenders != null ? displayedSenders.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SenderViewHolder senderViewHolder = (SenderViewHolder) holder;
        SenderInfo senderInfo = displayedSenders.get(position);

        // Senders of type NONE get no text, icons or click listener in this bind.
        if (senderInfo.getType() != SenderType.NONE) {
            // The role badge appears only for a Host role, and the check icon follows isCheck.
            boolean isHost = senderInfo.getRole() instanceof ConferenceMessageRole.Host;
            SenderViewHolder.getRoleView(senderViewHolder).setVisibility(isHost ? View.VISIBLE : View.GONE);
            SenderViewHolder.getNameView(senderViewHolder).setText(senderInfo.getName());
            SenderViewHolder.getCheckIcon(senderViewHolder).setVisibility(senderInfo.isCheck() ? View.VISIBLE : View.GONE);
            // The lambda captures this row's SenderInfo rather than its position, so a click
            // reports the sender bound here.
            senderViewHolder.itemView.setOnClickListener(view -> onItemClicked(senderInfo, view));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131492909, parent, false);
        return new SenderViewHolder(view);
    }

    private void onItemClicked(SenderInfo senderInfo, View view) {
        // Requires setItemClickListener to have been called before the first click. The clicked
        // view is not passed on.
        clickListener.onSenderClick(senderInfo);
    }

    public void setItemClickListener(OnSenderClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Holds the name, check icon and role views of one sender row.
     */
    class SenderViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private ImageView checkIcon;
        private TextView roleView;

        public SenderViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(2131296893);
            checkIcon = itemView.findViewById(2131297129);
            roleView = itemView.findViewById(2131296728);
        }

        static TextView getRoleView(SenderViewHolder senderViewHolder) {
            return senderViewHolder.roleView;
        }

        static TextView getNameView(SenderViewHolder senderViewHolder) {
            return senderViewHolder.nameView;
        }

        static ImageView getCheckIcon(SenderViewHolder senderViewHolder) {
            return senderViewHolder.checkIcon;
        }
    }

    /**
     * Receives the SenderInfo of the clicked row.
     */
    public interface OnSenderClickListener {
        void onSenderClick(SenderInfo senderInfo);
    }
}
