/*
 * Shows a list of name strings as chat rows and opens the group chat screen for a tapped row.
 * onCreateViewHolder inflates the row layout into a ChatViewHolder. onBindViewHolder sets the
 * row's name and the default cropped user avatar, then attaches the click handler. onItemClicked
 * reads the name back from the row's text view, shows it in a toast and passes it to
 * GroupChatActivity.
 */
package com.gallatra.hjt.fragment.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatra.hjt.R;
import com.gallatra.hjt.fragment.chat.groupchat.GroupChatActivity;
import com.gallatra.hjt.utils.glide.GlideUtils;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> items;
    private Context context;

    static class ChatViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView nameView;

        public ChatViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_chat_avatar);
            nameView = itemView.findViewById(R.id.tv_chat_name);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder creates a ChatViewHolder for every view type.
        ChatViewHolder chatHolder = (ChatViewHolder) holder;
        chatHolder.nameView.setText(items.get(position));
        GlideUtils.loadDefaultUserCropAvatar(chatHolder.avatar, context);
        chatHolder.itemView.setOnClickListener((view -> onItemClicked(chatHolder,view)));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView=LayoutInflater.from(context).inflate(R.layout.adapter_chat_view,null);
        return new ChatViewHolder(itemView);
    }

    /**
     * The name is read from the bound TextView rather than from the list, so the extra carries
     * whatever text the row shows at click time. It is put as a CharSequence under the key
     * username.
     */
    private void onItemClicked(ChatViewHolder holder,View view){
        Toast.makeText(context,holder.nameView.getText(),Toast.LENGTH_LONG).show();
        Intent intent = new Intent(context, GroupChatActivity.class);
        intent.putExtra("username", holder.nameView.getText());
        context.startActivity(intent);

    }
}
