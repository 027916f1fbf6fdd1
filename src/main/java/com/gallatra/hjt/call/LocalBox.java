/*
 * Local camera tile: a RelativeLayout holding a CellSurfaceView drawn above other surfaces, plus a
 * bottom-left name bar with an indicator icon and the display name. When the surface is created,
 * it is handed to the SDK as the local view. Size changes reach the surface 100 ms later through
 * refreshSize and setLocalLayoutSize, which size it to this box. The name bar keeps a fixed child
 * order, with the indicator at index 0 and the name text at index 1, which the selection, level,
 * name and style setters rely on. Touches on the tile stop ancestors from intercepting the
 * gesture.
 */
package com.gallatra.hjt.call;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallatra.hjt.R;
import com.gallatra.hjt.cache.UiModify;
import com.gallatra.hjt.cache.AudioSettingsCache;
import com.gallatra.hjt.cache.CacheManager;
import com.gallatra.hjt.model.RemoteWH;
import com.gallatra.hjt.model.SiteNameStyle;
import com.gallatra.hjt.model.StreamType;
import com.gallatra.hjt.sdkfw.EVSDK;
import com.gallatra.hjt.utils.DisplayUtils;

import v3.Logger2;

/**
 * 本地视频窗口
 */

public class LocalBox extends RelativeLayout {

    private CellSurfaceView surfaceCell;
    private LinearLayout infoContainer, nameBar;
    private boolean surfaceReady = false;
    private int fontSize;
    /**
     * Video state as last passed to setLocalLayoutSize; refreshSize recomputes height only while
     * it is true.
     */
    private boolean videoOpen = false;
    /**
     * Raw pixels, not density-scaled, used as padding on all four sides.
     */
    private int paddingPx = 3;
    private int marginPx = 1;
    /**
     * One params object is shared by the surface cell and the info container at construction, so
     * both start anchored bottom-left with wrap-content size.
     */
    private RelativeLayout.LayoutParams cellInfoParams;
    /**
     * Last known height, set from onSizeChanged and, in portrait with video open, replaced by the
     * computed remote height.
     */
    int height;

    @SuppressLint("ResourceAsColor")
    public LocalBox(Context context) {
        super(context);
        setBackground(UiModify.getLOCAL_CELL_BACKGROUND());
        setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        setId(DisplayUtils.generateViewId());
        cellInfoParams = getCellInfoLayoutParam();
        surfaceCell = new CellSurfaceView(SurfaceType.LOCAL, context);
        // On-top and media-overlay ordering keeps the local preview above other surfaces in the
        // window.
        surfaceCell.getSurfaceView().setZOrderOnTop(true);
        surfaceCell.getSurfaceView().setZOrderMediaOverlay(true);
        surfaceCell.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Logger2.d("mLocalView display surface is being changed. format: " + format + ", width: "
                        + width + ", height: " + height + ", surface: " + holder.getSurface());
                surfaceReady = true;
                surfaceCell.getSurfaceView();
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Logger2.d("mLocalView display surface created");
                if (surfaceCell.getSurfaceView() != null) {
                    // The SDK renders the local preview into this view, and it is registered again
                    // each time the surface is recreated.
                    EVSDK.getInstance().getAppService().setLocalViewToSdk(surfaceCell.getSurfaceView());
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Logger2.d("mLocalView display surface destroyed");
            }

        });
        addView(surfaceCell, cellInfoParams);
        // Builds the name bar once; the returned container is not needed here.
        getInfoContainer(context);
        zoomLocalVideo();
    }


    private void zoomLocalVideo() {
        EVSDK.getInstance().getAppService().zoomVideoByStreamType(StreamType.Video,1.0f,0.5f, 0.5f);
    }

    private RelativeLayout.LayoutParams createLayoutParams(boolean isBottom, int width) {
        // Bottom params take the given width so the bar can span the parent; other params wrap
        // their content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(isBottom ? width : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM, getId());
        params.addRule(ALIGN_LEFT, getId());
        params.bottomMargin = params.leftMargin = marginPx;
        return params;
    }

    private void initInfoBar(Context mContext) {
        infoContainer = new LinearLayout(mContext);
        infoContainer.setGravity(Gravity.CENTER_VERTICAL);
        nameBar = new LinearLayout(mContext);
        nameBar.setLayoutParams(getCellInfoLayoutParam());
        nameBar.setBackgroundResource(R.drawable.input_bg);
        nameBar.setGravity(Gravity.CENTER_VERTICAL);
        nameBar.setPadding(2, 3, 2, 2);
        ImageView audioBar = new ImageView(mContext);
        audioBar.setImageResource(R.drawable.lb_quality);
        nameBar.addView(audioBar);
        TextView infoText = new TextView(mContext);
        infoText.setTextColor(Color.WHITE);
        infoText.setPadding(3, 0, 3, 2);
        infoText.setMaxLines(1);
        infoText.setEllipsize(TextUtils.TruncateAt.END);
        infoText.setText(EVSDK.getInstance().getAppService().getDisplayName());
        fontSize = AudioSettingsCache.getInstance().getFontSize();
        // A cached font size of 0 means none is set, so 16 sp is used.
        infoText.setTextSize(fontSize == 0 ? 16.0f : fontSize);
        nameBar.addView(infoText);
        infoContainer.addView(nameBar);
        addView(infoContainer, cellInfoParams);
    }

    private void refreshSize(int height) {
        if (videoOpen) {
            RemoteWH remoteWH = DisplayUtils.getInstance().computeRemoteWH(getWidth(), getHeight());
            // Landscape keeps the measured height; portrait uses the height computed from this
            // box's current width and height.
            this.height = CacheManager.getInstance().isScreenHorizontal() ? height : remoteWH.heights;
        }
        setLocalLayoutSize(videoOpen);
    }

    private void setSurfaceLayout(boolean add, int remoteW, int remoteH) {
        Logger2.d("setSurfaceLayout : " + add + ", w:" + remoteW + ", h:" + remoteH + ",isScreenHorizontal:" + CacheManager.getInstance().isScreenHorizontal());
        // New params replace the shared cellInfoParams, so the surface drops its bottom-left rules
        // and takes exactly the given size.
        RelativeLayout.LayoutParams surfaceParams = new RelativeLayout.LayoutParams(remoteW, remoteH);
        surfaceCell.setLayoutParams(surfaceParams);
    }


    public void setInfoWidth(int parentWidth) {
        infoContainer.setLayoutParams(getInfoLayoutParam(parentWidth));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // The bitwise | evaluates all three comparisons and gives the same result as ||.
        if ((action == MotionEvent.ACTION_DOWN)
                | (action == MotionEvent.ACTION_UP)
                | (action == MotionEvent.ACTION_MOVE)) {
            // Stops every ancestor from taking over a gesture that starts on this tile, for down,
            // move and up.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    public RelativeLayout.LayoutParams getInfoLayoutParam(int width) {
        return createLayoutParams(true, width);
    }

    public LinearLayout getInfoContainer(Context mContext) {
        if (infoContainer == null) {
            initInfoBar(mContext);
        }
        return infoContainer;
    }


    public LayoutParams getCellInfoLayoutParam() {
        return createLayoutParams(false, LayoutParams.WRAP_CONTENT);
    }


    public SurfaceView getCellSurfaceView() {
        return surfaceCell.getSurfaceView();
    }

    public void setBarSelected(boolean isSelected) {
        // Selecting the indicator freezes its level, since setBarLevel skips selected indicators.
        nameBar.getChildAt(0).setSelected(isSelected);
    }

    public void setBarLevel(int level) {
        ImageView indicator = (ImageView) nameBar.getChildAt(0);
        if (!indicator.isSelected()) {
            // The level is applied to the icon drawable only while the icon is unselected.
            indicator.getDrawable().setLevel(level);
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.height = h;
        Logger2.d("onSizeChanged :oldw: " + oldw + ",oldh :" + oldh + "SVC Group: onSizeChanged [w:" + w + " h:" + h + "]");
        // Deferred 100 ms on the UI thread, so the resize runs after the current layout pass
        // instead of inside it.
        postDelayed(() -> refreshSize(h), 100);
    }

    void setCameraStatus(boolean show) {
        surfaceCell.setCameraStatus(show);
    }

    public void setLocalLayoutSize(boolean isvideo) {
        Logger2.d("setLocalLayoutSize: isvideo open:" + isvideo);
        videoOpen = isvideo;
        // Sizes the surface to this box's full current size whatever isvideo is.
        setSurfaceLayout(false, getWidth(), getHeight());
    }

    public void setLocalName(String localName) {
        ((TextView) nameBar.getChildAt(1)).setText(localName);
    }

    public void setLocalNameStyle(SiteNameStyle nameStyle) {
        String enableStr = nameStyle.displayMode;
        // A null or empty mode leaves visibility and styling unchanged.
        if (enableStr == null || enableStr.isEmpty()) {
            return;
        }
        // Only the exact string enable shows the bar; any other mode hides it.
        boolean enable = nameStyle.displayMode.equals("enable");
        nameBar.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (!nameStyle.foregroundColor.isEmpty()) {
            TextView name = (TextView) nameBar.getChildAt(1);
            // The style's font size applies only when the cached font size is 0.
            name.setTextSize(fontSize == 0 ? nameStyle.fontSize : fontSize);
            // parseColor throws IllegalArgumentException for an unrecognised color string.
            name.setTextColor(Color.parseColor(nameStyle.foregroundColor));
            nameBar.setBackgroundColor(nameStyle.getBgColor());
        }
    }

    public void setVisible(int visibility) {
        // Shows or hides only the video surface; the name bar is unaffected.
        getCellSurfaceView().setVisibility(visibility);
    }


}
