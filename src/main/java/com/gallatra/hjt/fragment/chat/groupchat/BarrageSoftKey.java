/*
 * Builds the input footer for a group chat: a text field with a send button, sender-name labels,
 * and panels whose layout depends on whether the user is a panelist and whether edit mode is on.
 * init inflates the layout, routes clicks and text changes to this view, and reads the sender from
 * GroupChatCache or seeds one. Tapping the field enters edit mode, shows the keyboard and notifies
 * the OnChattingFooterListener; tapping send hands the text to that listener and clears the field.
 * setActivity must come before the keyboard is shown or a message is sent, because both use the
 * activity's window. It also registers a global layout listener that lifts the footer above the
 * keyboard through its bottom margin.
 */
package com.gallatra.hjt.fragment.chat.groupchat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallatra.hjt.R;
import com.gallatra.hjt.cache.GroupChatCache;
import com.gallatra.hjt.cache.CacheManager;
import com.gallatra.hjt.fragment.chat.groupchat.utils.PrefUtils;
import com.gallatra.hjt.fragment.chat.groupchat.utils.SenderInfo;
import com.gallatra.hjt.fragment.chat.groupchat.utils.SenderType;
import com.gallatra.hjt.ktx.ContextExtKt;
import com.gallatra.hjt.utils.ScreenUtil;
import com.bradera.emojiconx.EmojiconEditText;
import com.bradera.emojiconx.emoji.Emojicon;

import emoji.EmojiconClickListener;

import v3.Logger2;

/**
 * Implements every listener it uses itself, so one onClick dispatches on view id, and the text
 * watcher and layout callbacks all update this footer.
 */
public class BarrageSoftKey extends LinearLayout implements View.OnClickListener, TextWatcher, ViewTreeObserver.OnGlobalLayoutListener, View.OnTouchListener, EmojiconClickListener {

    private Context context;
    /**
     * Holds the result of inflating with attachToRoot true, which is this view itself;
     * onGlobalLayout moves its bottom margin.
     */
    private View rootLayout;
    private View decorView;
    private OnChattingFooterListener footerListener;
    private EmojiconEditText inputEditText;
    private Button sendButton;
    private TextView leftHint, rightHint, leftSenderName, centerSenderName, rightSenderName;
    private LinearLayout editPanelA, idlePanel, activePanel;
    private RelativeLayout editPanelB;
    /**
     * Starts from the height stored in PrefUtils. While the keyboard is up, onGlobalLayout
     * replaces it with the hidden height plus the footer's measured height.
     */
    private int keyboardHeight;
    /**
     * Last hidden height seen strictly between 20 and 350 pixels, which is below the keyboard
     * threshold.
     */
    private int savedKeyboardHeight;
    /**
     * Passed to updateSendState on each text change; true lets the button follow whether the field
     * is empty.
     */
    private boolean sendEnabledOnChange = true;
    private Activity activity;

    /**
     * Read by refreshLayout to choose between the role-specific edit panel and hiding both edit
     * panels.
     */
    private volatile boolean editMode = false;

    public BarrageSoftKey(Context context) {
        super(context);
        init(context);
    }

    public BarrageSoftKey(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Looks up the framework's config_showNavigationBar boolean resource by name. An id of 0 means
     * the resource was not found, and the method then reports false.
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = context.getResources().getBoolean(id);
        }
        return hasNavigationBar;
    }

    private void init(Context context) {
        this.context = context;
        hasNavigationBar(context);
        keyboardHeight = PrefUtils.getKeyboardHeight(context);

        this.setOrientation(LinearLayout.VERTICAL);
        rootLayout = LayoutInflater.from(this.context).inflate(R.layout.chatting_footer_s2, this, true);
        inputEditText = (EmojiconEditText) rootLayout.findViewById(R.id.chatting_input_et);
        sendButton = (Button) rootLayout.findViewById(R.id.chatting_send_btn);
        leftSenderName = (TextView) rootLayout.findViewById(R.id.chatting_sender_name);
        centerSenderName = (TextView) rootLayout.findViewById(R.id.chatting_sender_name_center);
        rightSenderName = (TextView) rootLayout.findViewById(R.id.chatting_sender_name_right);
        editPanelA = (LinearLayout) rootLayout.findViewById(R.id.editPanelA);
        editPanelB = (RelativeLayout) rootLayout.findViewById(R.id.editPanelB);
        idlePanel = (LinearLayout) rootLayout.findViewById(R.id.idlePanel);
        activePanel = (LinearLayout) rootLayout.findViewById(R.id.activePanel);
        leftHint = (TextView) rootLayout.findViewById(R.id.message_hint);
        rightHint = (TextView) rootLayout.findViewById(R.id.message_hint_right);

        inputEditText.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        leftSenderName.setOnClickListener(this);
        rightSenderName.setOnClickListener(this);
        inputEditText.addTextChangedListener(this);

        // Focus is requested but the cursor stays hidden, so the field looks idle until
        // enterEditMode turns the cursor on.
        inputEditText.requestFocus();
        inputEditText.setCursorVisible(false);

        // A cached sender of type NONE hides both name labels, and any other type shows its name.
        // With no cached sender, a sender of type ALL_USER addressed to all group members is
        // created and cached, so later refreshSender calls find it.
        SenderInfo info = GroupChatCache.getInstance().getSenderInfo();
        if (null != info) {
            if (info.getType().equals(SenderType.NONE)) {
                leftSenderName.setVisibility(View.INVISIBLE);
                rightSenderName.setVisibility(View.INVISIBLE);
            } else {
                leftSenderName.setVisibility(View.VISIBLE);
                rightSenderName.setVisibility(View.VISIBLE);
                leftSenderName.setText(GroupChatCache.getInstance().getSenderInfo().getName());
                rightSenderName.setText(GroupChatCache.getInstance().getSenderInfo().getName());
            }
        } else {
            GroupChatCache.getInstance().setSenderInfo(new SenderInfo("", GroupChatCache.getInstance().getGroupId(), context.getString(R.string.all_group_member), true, SenderType.ALL_USER));
            leftSenderName.setText(context.getString(R.string.all_group_member));
            rightSenderName.setText(context.getString(R.string.all_group_member));
        }
        // editMode is still false here, so both edit panels start hidden; the call also sets the
        // hints and the center label from the cached sender.
        refreshLayout();
    }

    /**
     * The button is enabled and selected only when the field has text, and its text is dimmer
     * while the field is empty.
     */
    private void updateSendButton() {
        if (TextUtils.isEmpty(inputEditText.getText())) {
            sendButton.setSelected(false);
            sendButton.setEnabled(false);
            sendButton.setTextColor(ContextExtKt.getColorX(context,R.color.color_88FFFFFF));
        } else {
            sendButton.setEnabled(true);
            sendButton.setSelected(true);
            sendButton.setTextColor(ContextExtKt.getColorX(context,R.color.tv_color_ffffff));
        }
    }

    /**
     * False disables the button whatever the field holds; true defers to the emptiness check.
     */
    private void updateSendState(boolean avai) {
        if (avai) {
            updateSendButton();
        } else {
            sendButton.setSelected(false);
            sendButton.setEnabled(false);
        }
    }

    public boolean isSendAvailable() {
        return true;
    }

    /**
     * True disables and deselects the button. False changes nothing, so the button stays as it is
     * until the next text change evaluates it again.
     */
    public void disableSend(boolean enable) {
        if(enable){
            sendButton.setSelected(false);
            sendButton.setEnabled(false);
        }
    }

    /**
     * Turning edit mode on lays out the role-specific panel and refreshes the sender. Turning it
     * off only hides both edit panels and leaves the labels and hints as they are.
     */
    public void setEditMode(boolean edit) {
        editMode = edit;
        if (edit) {
            synchronized (this) {
                refreshLayout();
            }
        } else {
            editPanelA.setVisibility(View.GONE);
            editPanelB.setVisibility(View.GONE);
        }
    }

    public void resetInput() {

    }

    public void hideKeyboard() {
        hideSoftInput(inputEditText);
    }

    public void hideSoftInput(View focus) {
        InputMethodManager inputMethodManager = (InputMethodManager) focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(focus.getApplicationWindowToken(), 0);
    }

    /**
     * Shows exactly one of the active and idle panels; true shows the active one.
     */
    public void switchPanel(boolean editState) {
        activePanel.setVisibility(editState ? VISIBLE : GONE);
        idlePanel.setVisibility(editState ? GONE : VISIBLE);
    }

    /**
     * The cursor and focus are set first so that the keyboard opens on this field. The listener is
     * notified before the sender labels are refreshed.
     */
    public void enterEditMode() {
        inputEditText.setCursorVisible(true);
        inputEditText.requestFocus();
        showSoftInput(inputEditText);
        if (footerListener != null) {
            footerListener.onInEditMode();
        }
        refreshSender();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Logger2.trace("beforeTextChanged()");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Logger2.trace("onTextChanged()");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit evaluates the button again, so clearing the field after a send also disables
        // the button.
        updateSendState(sendEnabledOnChange);
    }

    public void refreshSender() {
        updateSender(GroupChatCache.getInstance().getSenderInfo());
    }

    /**
     * Broadcast senders (ALL_USER, ALL_PANELIST and NONE) hide both hints. For a single sender, a
     * panelist sees the right hint and anyone else sees the left hint.
     */
    public void updateSender(SenderInfo info) {
        Logger2.debug(" show Sender " + info);
        if (null == info) {
            return;
        }
        if (SenderType.ALL_USER.equals(info.getType()) || SenderType.ALL_PANELIST.equals(info.getType()) || SenderType.NONE.equals(info.getType())) {
            leftHint.setVisibility(GONE);
            rightHint.setVisibility(GONE);
        } else {
            boolean isPanelist = CacheManager.getInstance().isPanelist();
            leftHint.setVisibility(isPanelist ? GONE : VISIBLE);
            rightHint.setVisibility(isPanelist ? VISIBLE : GONE);
        }
        leftSenderName.setText(info.getName());
        rightSenderName.setText(info.getName());
        // NONE makes the labels INVISIBLE rather than GONE, so they keep their space and the row
        // does not shift when a sender is chosen later.
        if(!info.getType().equals(SenderType.NONE))
        {
            leftSenderName.setVisibility(View.VISIBLE);
            rightSenderName.setVisibility(View.VISIBLE);
            centerSenderName.setVisibility(View.VISIBLE);
        }else{
            leftSenderName.setVisibility(View.INVISIBLE);
            rightSenderName.setVisibility(View.INVISIBLE);
            centerSenderName.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * In edit mode a panelist gets editPanelA and a field of at most two lines, and anyone else
     * gets editPanelB and four lines.
     */
    public void refreshLayout() {
        if (editMode) {
            boolean isPanelist = CacheManager.getInstance().isPanelist();
            editPanelA.setVisibility(isPanelist ? View.VISIBLE : View.GONE);
            editPanelB.setVisibility(isPanelist ? View.GONE : View.VISIBLE);
            inputEditText.setMaxLines(isPanelist ? 2 : 4);
        } else {
            editPanelA.setVisibility(View.GONE);
            editPanelB.setVisibility(View.GONE);
        }
        refreshSender();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.chatting_input_et) {
            enterEditMode();
        } else if (id == R.id.chatting_send_btn) {
            // With no listener set, the text is neither sent nor cleared. The window's soft-input
            // mode is changed either way, which needs setActivity to have run.
            if (null != footerListener) {
                CharSequence content = inputEditText.getText();
                footerListener.onSendTextMessageRequest(content);
                inputEditText.setText("");
            }
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else if (id == R.id.chatting_sender_name) {
            // Both name labels open sender selection, so a listener must be set before either one
            // can be tapped.
            footerListener.onSelectSender();
        } else if (id == R.id.chatting_sender_name_right) {
            footerListener.onSelectSender();
        }
    }


    @Override
    public void onEmojiconClicked(Context contex, Emojicon emojicon) {

    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        decorView.getWindowVisibleDisplayFrame(r);
        // rootLayout is this view, so its parent must be a RelativeLayout for this cast to hold.
        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        // This is the part of the root view that the visible frame does not cover. For example, a
        // 2000-pixel root with a visible frame from 0 to 1200 gives 800, which counts as an open
        // keyboard because it is over 350.
        int hiddenHeight = decorView.getRootView().getHeight() - (r.bottom - r.top);
        // The keyboard counts as open above 350 pixels, but only once the footer has been measured
        // taller than 20 pixels.
        if (hiddenHeight > 350 && rootLayout.getMeasuredHeight() > 20) {
            keyboardHeight = hiddenHeight + rootLayout.getMeasuredHeight();
            // The bottom margin equals the hidden height, lifting the footer just above the
            // keyboard; dp_to_px(0) adds nothing.
            // Set only on a change: new layout params lay the window out again, which calls
            // this listener again.
            if (rp.bottomMargin != hiddenHeight + ScreenUtil.dp_to_px(0)) {
                rp.bottomMargin = hiddenHeight + ScreenUtil.dp_to_px(0);
                rootLayout.setLayoutParams(rp);
            }
        } else if (hiddenHeight <= 350) {
            if (hiddenHeight > 350 && savedKeyboardHeight > 20) {
                keyboardHeight = hiddenHeight - savedKeyboardHeight;
                PrefUtils.setKeyboardHeight(context, keyboardHeight);
            }
            // With the keyboard closed, the margin drops back so the footer sits at the bottom,
            // again only when the value differs, to avoid a second layout pass.
            if (rp.bottomMargin != ScreenUtil.dp_to_px(0)) {
                rp.bottomMargin = ScreenUtil.dp_to_px(0);
                rootLayout.setLayoutParams(rp);
            }
        }
        // Heights strictly between 20 and 350 pixels are kept in savedKeyboardHeight.
        if (hiddenHeight < 350 && hiddenHeight > 20) {
            savedKeyboardHeight = hiddenHeight;
        }
    }

    long lastTouchTime = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches within 300 ms of the last recorded one are passed through
        if (System.currentTimeMillis() - lastTouchTime <= 300) {
            lastTouchTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }

    /**
     * The window is switched to resize mode before the keyboard is requested, so the content area
     * shrinks to make room. SHOW_FORCED asks for the keyboard even without an explicit user
     * request.
     */
    public void showSoftInput(View focus) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        InputMethodManager inputMethodManager = (InputMethodManager) focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.showSoftInput(focus, InputMethodManager.SHOW_FORCED);
    }

    /**
     * The layout listener is moved from the previous decor view to the new one, so a second call
     * does not leave the old registration in place.
     */
    public void setActivity(Activity activity) {
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        this.activity = activity;
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Registers again after onDetachedFromWindow removed the listener; removing first keeps it
     * from being added twice.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        super.onDetachedFromWindow();
    }

    public void setOnChattingFooterListener(OnChattingFooterListener listener) {
        this.footerListener = listener;
    }

    /**
     * Callbacks out of the footer: a send carrying the field's content, sender selection from
     * either name label, and entry into edit mode from a tap on the field.
     */
    public interface OnChattingFooterListener {
        void onSendTextMessageRequest(CharSequence content);

        void onSelectSender();

        void onInEditMode();
    }
}
