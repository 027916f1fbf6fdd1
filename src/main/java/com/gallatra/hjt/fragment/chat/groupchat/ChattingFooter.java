package com.gallatra.hjt.fragment.chat.groupchat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The footer bar under the group-chat message list (the "footer" view of activity_group_chat and
 * activity_chat_content). Its children come from the layout; the owning screen takes its requests
 * through ChattingFooterListener, the same three as BarrageSoftKey.OnChattingFooterListener.
 */
public class ChattingFooter extends LinearLayout {
    private ChattingFooterListener footerListener;

    public ChattingFooter(Context context) {
        super(context);
    }

    public ChattingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChattingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChattingFooterListener(ChattingFooterListener listener) {
        this.footerListener = listener;
    }

    public ChattingFooterListener getChattingFooterListener() {
        return footerListener;
    }

    public interface ChattingFooterListener {
        void onSendTextMessageRequest(CharSequence content);

        void onSelectSender();

        void onInEditMode();
    }
}
