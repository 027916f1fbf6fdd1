/*
 * Drives a conference-sharing info panel. The constructor looks up its text views and registers
 * itself as their click handler. updateConfInfo stores an EVConferenceSharingInfo and fills in the
 * conference name, time and numeric id. A click either copies the numeric id to the clipboard or
 * reports the close button to the SharingPanelListener. The stored sharingInfo is the state shared
 * by binding and clicking, so updateConfInfo has to run before the numeric id is tapped; panel and
 * status visibility are set separately by the caller.
 */
package com.gallatra.hjt.call;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gallatra.hjt.R;
import com.gallatra.hjt.cache.CacheManager;
import com.gallatra.hjt.sdkfw.GlobalCache;
import com.gallatra.hjt.utils.ToastUtils;

import ev.common.EVCommon;

import v3.Logger2;

public class ConfSharingPanel implements View.OnClickListener {

    private final View rootView;
    private final TextView confNameText;
    private final TextView timeText;
    private final TextView numericIdText;
    private final TextView statusText;
    private final Button closeButton;
    private final TextView timeTitleText;
    private final TextView numericIdTitleText;
    /**
     * Receives onAction when the close button is tapped.
     */
    SharingPanelListener listener;
    /**
     * Last value passed to updateConfInfo; null until that call.
     */
    private EVCommon.EVConferenceSharingInfo sharingInfo;
    private final Activity activity;

    public ConfSharingPanel(View view, SharingPanelListener listener) {
        this.rootView = view;
        this.listener = listener;
        // The view must belong to an Activity, otherwise this cast throws ClassCastException; the
        // activity supplies the strings and colours used below.
        activity = (Activity) view.getContext();
        RelativeLayout rootTitle = view.findViewById(R.id.sharing_panel_ll);
        LinearLayout confTimeLayout = view.findViewById(R.id.conf_main_time_ll);
        LinearLayout numericIdLayout = view.findViewById(R.id.conf_main_numeric_id_ll);
        timeText = view.findViewById(R.id.conf_main_time_text);
        numericIdText = view.findViewById(R.id.conf_main_numeric_id_text);
        statusText = view.findViewById(R.id.conf_main_status_text);
        closeButton = view.findViewById(R.id.conf_main_close_btn);
        confNameText = view.findViewById(R.id.conf_info_name);
        timeTitleText = view.findViewById(R.id.conf_main_time_title);
        numericIdTitleText = view.findViewById(R.id.conf_main_numeric_id_title);
        numericIdText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Sets the numeric id title, falling back to a default string when the item's title is empty.
     * It then shows the id, two spaces and a coloured show-more label. The span starts at
     * id.length()+1, so in "1234  More" it covers indexes 5 to 10: the second space and the label.
     * Requires sharingInfo, its numericId and that item's content to be non-null.
     */
    private void updateNumericId() {
        EVCommon.EVConferenceSharingItem numericId = sharingInfo.numericId;
        String id = numericId.content;

        numericIdTitleText.setText(TextUtils.isEmpty(numericId.title)?rootView.getContext().getString(R.string.homepage_numeric_id):numericId.title);
        String show = id + "  " +activity.getString(R.string.show_more);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(show);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.SFB001)),id.length()+1,show.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        numericIdText.setText(spannableStringBuilder);
        // The transparent highlight colour keeps taps from drawing a coloured highlight over the
        // text.
        numericIdText.setMovementMethod(LinkMovementMethod.getInstance());
        numericIdText.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Returns early when nothing has been stored. Otherwise it fills the name, the time (with a
     * default time title when the item's title is empty) and the numeric id line.
     */
    private void bindSharingInfo() {
        if(sharingInfo == null){
            return;
        }

        confNameText.setText(sharingInfo.confName.content);
        EVCommon.EVConferenceSharingItem confTime = sharingInfo.confTime;
        timeText.setText(confTime.content);
        timeTitleText.setText(TextUtils.isEmpty(confTime.title)?rootView.getContext().getString(R.string.title_conf_time):confTime.title);
        updateNumericId();
    }

    public void updateStatusVisibility() {
        // Uses GONE rather than INVISIBLE, so the status line gives up its space whenever
        // CacheManager says the status should be hidden.
        statusText.setVisibility(CacheManager.getInstance().shouldHideStatus() ? View.GONE : View.VISIBLE);
    }

    public void setPanelVisible(boolean show) {
        rootView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * infoBean must be non-null, because toString is called on it for the log before it is stored
     * and bound.
     */
    public void updateConfInfo(EVCommon.EVConferenceSharingInfo infoBean){
        Logger2.info("updateConfInfo  : " + infoBean.toString());
        this.sharingInfo = infoBean;
        bindSharingInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.conf_main_numeric_id_text){
            // The success toast is shown before the copy call, and the copied value is the raw id
            // content, not the displayed text with its show-more label.
            ToastUtils.showToast(GlobalCache.getContext(),activity.getString(R.string.copy_successful));
            ToastUtils.copyToClipboard(activity,sharingInfo.numericId.content);
        } else if (id == R.id.conf_main_close_btn) {
            // Only notifies the listener; hiding or removing the panel is left to the listener.
            listener.onAction();
        }

    }

    /**
     * Implemented by the panel's owner to react to the close button.
     */
    public interface SharingPanelListener{
        void onAction();
    }


}
