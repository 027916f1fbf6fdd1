/*
 * Shows a full-screen bottom popup where the user picks a message sender from three lists:
 * contacts, panelists and attendees. Each list is a final list object shared with its own
 * SelectSenderAdapter, so updateMembers refills the lists in place and then notifies the adapters.
 * Typing in the search field runs each adapter's filter with the query. Tapping any row hands that
 * SenderInfo to the registered SenderSelectListener and closes the window. setSenderListener must
 * be called before the user can tap a row or the close button, since both call the listener
 * directly.
 */
package com.gallatra.hjt.fragment.chat.groupchat.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatra.hjt.R;
import com.gallatra.hjt.cache.CacheManager;
import com.gallatra.hjt.fragment.chat.ChatViewModel;
import com.gallatra.hjt.fragment.chat.groupchat.WrapContentLinearLayoutManager;
import com.gallatra.hjt.fragment.chat.groupchat.adapter.SelectSenderAdapter;

import java.util.ArrayList;
import java.util.List;

import v3.Logger2;

public class SelectSenderPopupWindow extends PopupWindow implements View.OnClickListener {
    private final Context context;
    private final View contentView;
    private LinearLayout panelContainer;
    private ImageView closeButton;
    private EditText searchInput;
    private TextView clearButton;
    private LinearLayout searchLabelLayout;
    private SenderSelectListener listener;
    private LinearLayout panelistHeader;
    private LinearLayout attendeeHeader;
    /**
     * These lists are filled only by updateMembers and never reassigned, because the adapters
     * built in initViews keep references to these same list objects.
     */
    private final List<SenderInfo> contactList = new ArrayList<>();
    private final List<SenderInfo> panelistList = new ArrayList<>();
    private final List<SenderInfo> attendeeList = new ArrayList<>();
    private SelectSenderAdapter contactAdapter;
    private SelectSenderAdapter panelistAdapter;
    private SelectSenderAdapter attendeeAdapter;

    @SuppressLint("WrongConstant")
    public SelectSenderPopupWindow(Context context) {
        super();
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.select_sender_layout, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The second setSoftInputMode call replaces this value, so the window ends up with
        // adjust-resize and the keyboard shrinks the content while the search field has focus.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // initViews must run first, because initListeners attaches handlers to the views and
        // adapters that initViews looks up.
        initViews();
        initListeners();
    }

    private void initListeners() {
        closeButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger2.log("beforeTextChanged()");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The contact list is always filtered, but each role list is filtered only when it
                // holds members. Clearing the field with the clear button also passes through
                // here, so the filters run again with an empty query.
                contactAdapter.getFilter().filter(s.toString());
                if (!attendeeList.isEmpty()) {
                    attendeeAdapter.getFilter().filter(s.toString());
                }
                if (!panelistList.isEmpty()) {
                    panelistAdapter.getFilter().filter(s.toString());
                }
                // The clear button is visible only while the query is non-empty: typing "a" shows
                // it, and deleting back to nothing hides it.
                if (s.toString().equals("")) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger2.log("afterTextChanged()");
            }
        });
    }

    private void initViews() {
        panelContainer = contentView.findViewById(R.id.ll_bottom_sender_select);
        closeButton = contentView.findViewById(R.id.sender_close);
        searchInput = contentView.findViewById(R.id.search_input);

        clearButton = contentView.findViewById(R.id.clear_search);
        searchLabelLayout = contentView.findViewById(R.id.search_layout);
        RecyclerView rcContactList = contentView.findViewById(R.id.contact_list);
        rcContactList.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        contactAdapter = new SelectSenderAdapter(contactList, context);
        rcContactList.setAdapter(contactAdapter);

        panelistHeader = contentView.findViewById(R.id.ll_panelist);
        attendeeHeader = contentView.findViewById(R.id.ll_attendee);

        RecyclerView rcPanelistList = contentView.findViewById(R.id.panelist_list);
        rcPanelistList.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        panelistAdapter = new SelectSenderAdapter(panelistList, context);
        rcPanelistList.setAdapter(panelistAdapter);

        RecyclerView rcAttendeeList = contentView.findViewById(R.id.attendee_list);
        rcAttendeeList.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        attendeeAdapter = new SelectSenderAdapter(attendeeList, context);
        rcAttendeeList.setAdapter(attendeeAdapter);

        // All three lists route taps through onSenderSelected, so a pick from any group reports
        // and closes the window in the same way.
        contactAdapter.setItemClickListener(senderInfo -> onSenderSelected(senderInfo));
        attendeeAdapter.setItemClickListener(senderInfo -> onSenderSelected(senderInfo));
        panelistAdapter.setItemClickListener(senderInfo -> onSenderSelected(senderInfo));
    }

    /**
     * Reports the chosen sender, then closes the popup. This does not call dismissWindow, and it
     * throws a NullPointerException if setSenderListener was never called.
     */
    private void onSenderSelected(SenderInfo senderInfo) {
        listener.onClick(senderInfo);
        dismiss();
    }

    /**
     * Hides only the bottom sender panel; the popup window itself stays showing.
     */
    public void hidePanel() {
        panelContainer.setVisibility(View.GONE);
    }

    /**
     * If the popup is closed, it opens anchored to the bottom of parent's window with zero offset;
     * if it is already showing, it is dismissed.
     */
    public void toggle(View parent) {
        if (!isShowing()) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    public void setSearchLabelVisible(boolean show) {
        Logger2.log("show search label: " + show);
        searchLabelLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showPanel() {
        panelContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the contents of all three lists in place and refreshes the adapters before header
     * visibility is decided from the new sizes.
     */
    public void updateMembers(ChatViewModel.ChatMemberList members) {
        contactList.clear();
        panelistList.clear();
        attendeeList.clear();
        contactList.addAll(members.getContactInfo());
        panelistList.addAll(members.getPanelistContactInfoList());
        attendeeList.addAll(members.getAttendeeContactInfoList());
        panelistAdapter.notifyDataSetChanged();
        attendeeAdapter.notifyDataSetChanged();
        contactAdapter.notifyDataSetChanged();

        // A role header shows only when the cache enables role grouping and that role has members.
        // For example, with grouping on and zero attendees, the attendee header is gone.
        if (CacheManager.getInstance().shouldShowRoleGroups() && !attendeeList.isEmpty()) {
            attendeeHeader.setVisibility(View.VISIBLE);
        } else {
            attendeeHeader.setVisibility(View.GONE);
        }

        if (CacheManager.getInstance().shouldShowRoleGroups() && !panelistList.isEmpty()) {
            panelistHeader.setVisibility(View.VISIBLE);
        } else {
            panelistHeader.setVisibility(View.GONE);
        }

        // An empty contact list is made INVISIBLE rather than GONE, so it still takes up its space
        // in the layout.
        RecyclerView rcContactList = contentView.findViewById(R.id.contact_list);
        rcContactList.setVisibility(contactList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Close tells the listener before dismissing. Clear empties the field, which fires
        // onTextChanged to rerun the filters and hide the clear button.
        if (i == R.id.sender_close) {// 关闭窗口
            listener.dismissWindow();
            dismiss();
        } else if (i == R.id.clear_search) {
            searchInput.setText("");
        }
    }

    public void setSenderListener(SenderSelectListener listener) {
        this.listener = listener;
    }

    /**
     * dismissWindow is called only for the close button, not after a sender is chosen or when the
     * window closes by an outside touch.
     */
    public interface SenderSelectListener {
        void onClick(SenderInfo senderInfo);

        void dismissWindow();
    }
}
