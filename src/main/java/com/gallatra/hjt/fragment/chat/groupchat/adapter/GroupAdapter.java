/*
 * Binds chat messages to a RecyclerView in two row layouts chosen by each message's msgType: 0
 * gives a plain text row, and any other value gives a row that can mark private and sensitive
 * messages. The payload-taking onBindViewHolder picks the holder type and hands off to
 * bindNormalMessage or bindSensitiveMessage. Those methods fill the name, content and time views,
 * and they use the two span builders to append a coloured suffix to the names of private messages.
 * getItemCount treats a null messages list as empty.
 */
package com.gallatra.hjt.fragment.chat.groupchat.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatra.hjt.fragment.chat.ChatViewModel;
import com.gallatra.hjt.fragment.chat.ImMsgBean;
import com.gallatra.hjt.sdkfw.EVSDK;

import java.util.List;

import v3.Logger2;

public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ImMsgBean> messages;
    private Context context;
    /**
     * Last SensitiveMessageHolder passed to bindSensitiveMessage, overwritten on every such bind.
     */
    SensitiveMessageHolder boundHolder;

    /**
     * Fills a sensitive-layout row in three steps: first the content text, then the name view,
     * then the time and the sensitive marker. For a private sender the name view gets the receiver
     * name plus a coloured suffix; otherwise it gets the local display name from EVSDK's app
     * service.
     */
    private void bindSensitiveMessage(SensitiveMessageHolder holder, ImMsgBean message, int index) {
        boundHolder = holder;
        SensitiveMessageHolder.getContentView(holder).setText(message.getContent());

        if (message.isPrivateSender()) {
            SensitiveMessageHolder.getPrivateLabel(holder).setVisibility(View.VISIBLE);
            SensitiveMessageHolder.getNameView(holder).setText(buildNameSpan(message.getReceiverName()));
        } else {
            SensitiveMessageHolder.getPrivateLabel(holder).setVisibility(View.GONE);
            SensitiveMessageHolder.getNameView(holder).setText(EVSDK.getInstance().getAppService().getDisplayName());
        }

        // Row 0 always shows its time view, even when showTime is null, in which case the text is
        // empty. Later rows show it only when showTime is set: position 3 with a null showTime
        // hides the view.
        if (index != 0) {
            if (message.getShowTime() != null) {
                SensitiveMessageHolder.getTimeView(holder).setText(message.getShowTime());
                SensitiveMessageHolder.getTimeView(holder).setVisibility(View.VISIBLE);
            } else {
                SensitiveMessageHolder.getTimeView(holder).setVisibility(View.GONE);
            }
        } else {
            SensitiveMessageHolder.getTimeView(holder).setText(message.getShowTime());
            SensitiveMessageHolder.getTimeView(holder).setVisibility(View.VISIBLE);
        }

        // Only messages whose state equals the SENSITIVE code get the icon and a bracketed note,
        // so a resource string X becomes "(X)". Every other state hides both, which also clears
        // marks left on a recycled holder.
        if (message.getState() == ChatViewModel.MessageState.SENSITIVE.getInt()) {
            SensitiveMessageHolder.getSensitiveIcon(holder).setVisibility(View.VISIBLE);
            SensitiveMessageHolder.getSensitiveText(holder).setText(String.format("(%s)", context.getString(2131820722)));
            SensitiveMessageHolder.getSensitiveText(holder).setVisibility(View.VISIBLE);
        } else {
            SensitiveMessageHolder.getSensitiveIcon(holder).setVisibility(View.GONE);
            SensitiveMessageHolder.getSensitiveText(holder).setVisibility(View.GONE);
        }
    }

    /**
     * Fills a text-layout row: the holder's time view gets the sender name span, its name view the
     * message content and its content view the show time. The hidden view is always set to GONE.
     */
    private void bindNormalMessage(TextMessageHolder holder, ImMsgBean message, int index) {
        TextMessageHolder.getTimeView(holder).setText(buildUserNameSpan(message.getUserName(), message.isPrivateSender()));
        TextMessageHolder.getNameView(holder).setText(message.getContent());
        TextMessageHolder.getHiddenView(holder).setVisibility(View.GONE);

        // Same time rule as bindSensitiveMessage: the time is always shown on row 0 and elsewhere
        // only when showTime is non-null.
        if (index != 0) {
            if (message.getShowTime() != null) {
                TextMessageHolder.getContentView(holder).setText(message.getShowTime());
                TextMessageHolder.getContentView(holder).setVisibility(View.VISIBLE);
            } else {
                TextMessageHolder.getContentView(holder).setVisibility(View.GONE);
            }
        } else {
            TextMessageHolder.getContentView(holder).setText(message.getShowTime());
            TextMessageHolder.getContentView(holder).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends a string resource to name and colours only the appended part. For name "Ann" (length
     * 3) and a suffix of length 4, the span covers indices 3 to 7. name must be non-null because
     * its length is read. EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge uncoloured.
     */
    private SpannableStringBuilder buildNameSpan(String name) {
        String strText = name + context.getString(2131821274);
        SpannableStringBuilder style = new SpannableStringBuilder(strText);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, 2131099707)),
                name.length(), strText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * Private senders get the same coloured suffix as buildNameSpan; all others get the name
     * unstyled.
     */
    private SpannableStringBuilder buildUserNameSpan(String name, boolean isPrivate) {
        if (isPrivate) {
            String strText = name + context.getString(2131821274);
            SpannableStringBuilder style = new SpannableStringBuilder(strText);
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, 2131099707)),
                    name.length(), strText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return style;
        }
        return new SpannableStringBuilder(name);
    }

    /**
     * Views of the msgType 0 layout, looked up once per holder so that binding does not search the
     * view tree again.
     */
    class TextMessageHolder extends RecyclerView.ViewHolder {

        private final TextView contentView;
        private final TextView timeView;
        private final TextView nameView;
        private final TextView hiddenView;

        public TextMessageHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(2131296774);
            timeView = itemView.findViewById(2131296775);
            nameView = itemView.findViewById(2131296772);
            hiddenView = itemView.findViewById(2131297008);
        }

        static TextView getNameView(TextMessageHolder textMessageHolder) {
            return textMessageHolder.nameView;
        }

        static TextView getHiddenView(TextMessageHolder textMessageHolder) {
            return textMessageHolder.hiddenView;
        }

        static TextView getTimeView(TextMessageHolder textMessageHolder) {
            return textMessageHolder.timeView;
        }

        static TextView getContentView(TextMessageHolder textMessageHolder) {
            return textMessageHolder.contentView;
        }
    }

    /**
     * Views of the layout for non-zero msgType, including the private label and the sensitive icon
     * and text that bindSensitiveMessage toggles.
     */
    class SensitiveMessageHolder extends RecyclerView.ViewHolder {

        private final TextView timeView;
        private final TextView nameView;
        private final TextView contentView;
        private final TextView privateLabel;
        private final ImageView sensitiveIcon;
        private final TextView sensitiveText;

        public SensitiveMessageHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(2131296452);
            nameView = itemView.findViewById(2131296453);
            contentView = itemView.findViewById(2131297071);
            privateLabel = itemView.findViewById(2131296451);
            sensitiveIcon = itemView.findViewById(2131296613);
            sensitiveText = itemView.findViewById(2131296614);
        }

        static TextView getPrivateLabel(SensitiveMessageHolder sensitiveMessageHolder) {
            return sensitiveMessageHolder.privateLabel;
        }

        static ImageView getSensitiveIcon(SensitiveMessageHolder sensitiveMessageHolder) {
            return sensitiveMessageHolder.sensitiveIcon;
        }

        static TextView getTimeView(SensitiveMessageHolder sensitiveMessageHolder) {
            return sensitiveMessageHolder.timeView;
        }

        static TextView getNameView(SensitiveMessageHolder sensitiveMessageHolder) {
            return sensitiveMessageHolder.nameView;
        }

        static TextView getContentView(SensitiveMessageHolder sensitiveMessageHolder) {
            return sensitiveMessageHolder.contentView;
        }

        static TextView getSensitiveText(SensitiveMessageHolder sensitiveMessageHolder) {
            return sensitiveMessageHolder.sensitiveText;
        }
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The message's msgType is used unchanged as the RecyclerView view type, so holders are
        // recycled only among messages with the same msgType.
        return messages.get(position).getMsgType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 selects the text layout; any other type, such as 1, inflates the sensitive
        // layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131492977, parent, false);
            return new TextMessageHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131492978, parent, false);
            return new SensitiveMessageHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. The view type read here must match the holder
        // created for it, or the cast fails. Types other than 0 and 1 leave the holder untouched.
        if (payloads.isEmpty()) {
            Logger2.log("onBindViewHolder");
            ImMsgBean imMsgBean = messages.get(position);
            int viewType = getItemViewType(position); // Get view type once
            switch (viewType) {
                case 0:
                    bindNormalMessage((TextMessageHolder) holder, imMsgBean, position);
                    break;
                case 1:
                    bindSensitiveMessage((SensitiveMessageHolder) holder, imMsgBean, position);
                    break;
            }
        } else {
            // A partial update only logs and does not change the row's views. The first payload
            // must be an Integer, since the (int) cast unboxes it.
            Logger2.log("type : " + (int) payloads.get(0));
        }
    }

    /**
     * RecyclerView calls the payload overload above, which does all the binding, so this required
     * override stays empty.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }
}
