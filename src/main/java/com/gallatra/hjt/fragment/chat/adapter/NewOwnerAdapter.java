/*
 * Lists name strings as rows with the default cropped avatar and reports a tapped row's position
 * to a listener set by the caller. The constructor supplies the list and the context.
 * onCreateViewHolder inflates the row layout against the parent without attaching it.
 * onBindViewHolder fills the row and wires its click. setOnItemClickListener must be called before
 * any row is tapped, because onItemClicked calls the listener directly.
 */
package com.gallatra.hjt.fragment.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatra.hjt.R;
import com.gallatra.hjt.utils.glide.GlideUtils;

import java.util.List;

public class NewOwnerAdapter extends RecyclerView.Adapter<NewOwnerAdapter.OwnerViewHolder> {
    private OnItemClickListener listener;
    private Context context;
    private List<String> items;

    public NewOwnerAdapter(Context context,List<String> items){
        this.context=context;
        this.items=items;
    }
    class OwnerViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView nameView;

        public OwnerViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar_owner_transfer);
            nameView = itemView.findViewById(R.id.tv_name_owner_transfer);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull OwnerViewHolder holder, int position) {
        GlideUtils.loadDefaultUserCropAvatar(holder.avatar, context);
        holder.nameView.setText(items.get(position));
        // The position is captured when the row is bound, so the listener receives the index the
        // row had at its last bind.
        holder.itemView.setOnClickListener((view -> onItemClicked(position,view)));
    }

    @NonNull
    @Override
    public OwnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return  new OwnerViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_new_owner_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list from the constructor. The size is read on each call, so changes
        // to the caller's list appear after the adapter is notified.
        return items.size();
    }
    private void onItemClicked(int position,View view){
        listener.onItemClick(view,position);
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }
}
