/*
 * Backs a picture grid where each selected image path gets a tile with a delete icon. While fewer
 * than maxCount paths are held, one extra trailing tile is the add button. getItemCount,
 * getItemViewType and isAddPosition all count from imagePaths.size(), so the add tile is always at
 * the index just past the last image. Deleting through a tile removes the path from the list and
 * notifies the adapter.
 */
package com.gallatra.hjt.fragment.me.selectpicturesutils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatra.hjt.utils.glide.GlideUtils;

import java.util.List;

import v3.Logger2;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private int maxCount;
    private List<String> imagePaths;

    public void setOnItemClickListener(OnItemClickListener listener){
    }

    public void setOnItemDelListener(OnItemDelListener listener){
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131492960, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(getItemViewType(position) == TYPE_CAMERA){
            holder.photoImage.setImageResource(2131232887);
            holder.photoImage.setOnClickListener(v -> onAddClicked(v));
            // INVISIBLE rather than GONE keeps the tile's layout. Since holders are recycled, both
            // branches must set the icon's visibility.
            holder.deleteIcon.setVisibility(View.INVISIBLE);
        }else {
            holder.deleteIcon.setVisibility(View.VISIBLE);//照片都要有删除按钮
            // The holder is captured rather than the bound position, so the click resolves the
            // position current at click time.
            holder.deleteIcon.setOnClickListener(v -> removeItem(holder, v));

            String imagePath= imagePaths.get(position);
            Logger2.debug("path --> "+imagePath);
            GlideUtils.loadImageForFeedBack(holder.itemView.getContext(), imagePath, 2131099684,holder.photoImage);
        }
    }

    private void onAddClicked(View v) {
        throw null;
    }
    /**
     * 删除
     */
    private void removeItem(ViewHolder viewHolder, View v){
        int position = viewHolder.getAdapterPosition();
        // 如果item还存在则删除并通知删除
        if (position != -1 && imagePaths.size() > position) {
            imagePaths.remove(position);
            notifyItemRemoved(position);
            // Rebinds every tile from the removed index on, as all their positions shifted down by
            // one.
            notifyItemRangeChanged(position, imagePaths.size());
        }
    }

    @Override
    public int getItemCount() {
        // Example: maxCount 3 with 2 paths gives 3 items, the last being the add tile; with 3
        // paths it gives 3 items and no add tile.
        if (imagePaths.size() < maxCount) {
            return imagePaths.size()+ 1;
        } else {
            return imagePaths.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    private boolean isAddPosition(int position) {
        return position ==imagePaths.size() ? true : false;
    }

    // 添加图片按钮
    private static final int TYPE_CAMERA = 1;
    // 选择的图片展示
    private static final int TYPE_PICTURE = 2;

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView photoImage;
        ImageView deleteIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(2131296642);
            deleteIcon = itemView.findViewById(2131296742);
        }
    }

    public interface OnItemClickListener {
    }

    public interface OnItemDelListener {
    }
}
