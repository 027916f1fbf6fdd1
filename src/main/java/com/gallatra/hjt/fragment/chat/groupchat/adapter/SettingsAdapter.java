/*
 * Shows permission options as rows, each with a name and a check icon that is visible only for
 * selected entries. Taps are reported by position to an optional listener set through
 * setItemClickListener. The adapter itself changes nothing on a tap, so any change to selection
 * and any rebind happen outside it.
 */
package com.gallatra.hjt.fragment.chat.groupchat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatra.hjt.fragment.chat.groupchat.utils.PermissionInfo;

import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter {
    private List<PermissionInfo> permissions;
    private Context context;
    private OnItemClickListener itemClickListener;

    public SettingsAdapter(List<PermissionInfo> permissions, Context context) {
        this.permissions = permissions;
        this.context = context;
    }

    /**
     * Taps are ignored while no listener is set, and the view argument is not used.
     */
    private void onItemClicked(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return permissions != null ? permissions.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PermissionViewHolder permissionHolder = (PermissionViewHolder) holder;
        // Both the name and the check state are read from the PermissionInfo at this position on
        // every bind, so a recycled holder always reflects the current entry.
        PermissionViewHolder.getNameView(permissionHolder).setText(permissions.get(position).getName());
        PermissionViewHolder.getCheckIcon(permissionHolder).setVisibility(permissions.get(position).isSelect() ? View.VISIBLE : View.GONE);
        // The click handler goes on the inner container rather than the whole item view. It
        // reports the position captured at bind time, so a row must be rebound after items move
        // for the reported index to stay current.
        PermissionViewHolder.getItemContainer(permissionHolder).setOnClickListener(view -> onItemClicked(position, view));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131492908, parent, false);
        return new PermissionViewHolder(view);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Finds the name, check icon and clickable container once for each inflated row.
     */
    private class PermissionViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private ImageView checkIcon;
        private LinearLayout itemContainer;

        public PermissionViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(2131297304);
            checkIcon = itemView.findViewById(2131297127);
            itemContainer = itemView.findViewById(2131296732);
        }

        static LinearLayout getItemContainer(PermissionViewHolder viewHolder) {
            return viewHolder.itemContainer;
        }

        static ImageView getCheckIcon(PermissionViewHolder viewHolder) {
            return viewHolder.checkIcon;
        }

        static TextView getNameView(PermissionViewHolder viewHolder) {
            return viewHolder.nameView;
        }
    }
}
