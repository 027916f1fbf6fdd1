package com.gallatra.hjt.call;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gallatra.hjt.model.StreamType;
import com.gallatra.hjt.sdkfw.EVSDK;

import ev.common.EVCommon;
import ev.common.EVFactory;
import v3.Logger2;

/**
 * The shared-content (screen share / presentation) surface of the call screen, built by
 * VideoBoxGroup, plus a small control to undo zooming. Pinch zooms and a drag pans the content
 * through the SDK (zoomVideoByStreamType on the Content stream, centre in 0..1 units).
 */
public class ContentBox {

    private static final float MIN_ZOOM = 1.0f;
    private static final float MAX_ZOOM = 4.0f;

    private final SurfaceView surfaceView;
    private boolean ready = false;
    private boolean active = false;
    private float zoom = MIN_ZOOM;
    private float centerX = 0.5f;
    private float centerY = 0.5f;
    private View controlView;
    private RelativeLayout.LayoutParams controlLayoutParams;

    public ContentBox(Context context) {
        surfaceView = EVFactory.createWindow(context, EVCommon.WindowType.ContentWindow);
        surfaceView.setId(View.generateViewId());
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                Logger2.d("content surface created");
                // Handed to the SDK on every creation, so a recreated surface is bound again.
                EVSDK.getInstance().getAppService().setContentViewToSdk(surfaceView);
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                // Only a surface with a size can show content.
                ready = width > 1 && height > 1;
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                Logger2.d("content surface destroyed");
                ready = false;
            }
        });
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    /** A "1:1" button shown while zoomed in; it puts the content back to its whole view. */
    public View createControlView(Context context) {
        TextView reset = new TextView(context);
        reset.setText("1:1");
        reset.setTextColor(Color.WHITE);
        reset.setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        reset.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x80000000);
        bg.setCornerRadius(pad);
        reset.setBackground(bg);
        reset.setVisibility(View.GONE);
        reset.setOnClickListener(v -> reset());
        controlView = reset;
        return reset;
    }

    public RelativeLayout.LayoutParams getControlLayoutParams() {
        if (controlLayoutParams == null) {
            controlLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            controlLayoutParams.addRule(RelativeLayout.ALIGN_TOP, surfaceView.getId());
            controlLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, surfaceView.getId());
            controlLayoutParams.topMargin = 16;
            controlLayoutParams.rightMargin = 16;
        }
        return controlLayoutParams;
    }

    /** Re-applies the current zoom after the surface was resized. */
    public void refreshLayout() {
        surfaceView.requestLayout();
        applyZoom();
    }

    public void setActive(boolean active) {
        this.active = active;
        if (!active && controlView != null) {
            controlView.setVisibility(View.GONE);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public boolean onScale(ScaleGestureDetector detector) {
        if (!active) {
            return false;
        }
        float next = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
        if (next == zoom) {
            return true;
        }
        zoom = next;
        centerX = clampCenter(centerX);
        centerY = clampCenter(centerY);
        applyZoom();
        return true;
    }

    /** Pans by (x, y) pixels of the surface; only meaningful while zoomed in. */
    public boolean onScroll(float x, float y) {
        if (!active || zoom <= MIN_ZOOM) {
            return false;
        }
        int w = Math.max(1, surfaceView.getWidth());
        int h = Math.max(1, surfaceView.getHeight());
        centerX = clampCenter(centerX + x / (w * zoom));
        centerY = clampCenter(centerY + y / (h * zoom));
        applyZoom();
        return true;
    }

    /** Back to the whole content, unzoomed and centred. */
    public void reset() {
        zoom = MIN_ZOOM;
        centerX = 0.5f;
        centerY = 0.5f;
        applyZoom();
    }

    private float clampCenter(float c) {
        // The visible window (1/zoom wide) must stay inside the content.
        float half = 0.5f / zoom;
        return Math.max(half, Math.min(1f - half, c));
    }

    private void applyZoom() {
        if (controlView != null) {
            controlView.setVisibility(active && zoom > MIN_ZOOM ? View.VISIBLE : View.GONE);
        }
        if (!active) {
            return;
        }
        EVSDK.getInstance().getAppService().zoomVideoByStreamType(StreamType.Content, zoom, centerX, centerY);
    }
}
