package com.gallatra.hjt.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.gallatra.hjt.model.ServerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of detection servers under the server address field (network detection). A tap
 * reports the server's position in the list it was built from and closes the list; closing, by
 * tap or from outside, reaches the listener set with setOnDismissListener.
 */
public class ServerSelectPopup extends PopupWindow {

    /** Told the position of the picked server. */
    public interface OnItemListener {
        void onItem(int position);
    }

    private final Activity activity;
    private final View anchor;
    private OnItemListener onItemListener;

    public ServerSelectPopup(Activity activity, EditTextUtils anchor, ArrayList<ServerInfo> servers) {
        super(activity);
        this.activity = activity;
        this.anchor = anchor;
        List<String> addresses = new ArrayList<>();
        for (ServerInfo server : servers) {
            addresses.add(server.getAddress());
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, addresses));
        listView.setBackgroundColor(Color.WHITE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onItemListener != null) {
                onItemListener.onItem(position);
            }
            dismiss();
        });
        setContentView(listView);
        setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnItemListener(OnItemListener listener) {
        this.onItemListener = listener;
    }

    /** Opens the list under the address field, as wide as the field. */
    public void show() {
        if (activity.isFinishing() || isShowing()) {
            return;
        }
        if (anchor.getWidth() > 0) {
            setWidth(anchor.getWidth());
        }
        showAsDropDown(anchor);
    }
}
