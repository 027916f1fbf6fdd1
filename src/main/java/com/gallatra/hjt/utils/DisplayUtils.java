package com.gallatra.hjt.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.gallatra.hjt.model.RemoteWH;

import org.koin.java.KoinJavaComponent;

/**
 * Screen and video box sizes for the conference layouts. The static sizes are taken once, in
 * landscape terms (width = long side of the display, height = short side); video boxes keep 16:9.
 */
public class DisplayUtils {

    private static final DisplayUtils INSTANCE = new DisplayUtils();

    /** Long side of the display, px. */
    public static int screenWidth;
    /** Short side of the display, px. */
    public static int screenHeight;
    /** The largest 16:9 box on the (landscape) screen. */
    public static int videoWidth;
    public static int videoHeight;
    /** The six-cell layout (3 × 2 cells of 16:9) fitted on the screen. */
    public static int sixLayoutWidth;
    public static int sixLayoutHeight;
    /** Space kept free under the local preview for the toolbar, landscape and portrait. */
    public static int landscapeBottomOffset;
    public static int portraitBottomOffset;
    /** Short side of the display: the reference size of portrait margins. */
    public static int portraitBaseSize;

    static {
        DisplayMetrics dm = metrics();
        int w = Math.max(dm.widthPixels, dm.heightPixels);
        int h = Math.min(dm.widthPixels, dm.heightPixels);
        screenWidth = w;
        screenHeight = h;
        RemoteWH video = fit(w, h, 16, 9);
        videoWidth = video.widths;
        videoHeight = video.heights;
        RemoteWH six = fit(w, h, 3 * 16, 2 * 9);
        sixLayoutWidth = six.widths;
        sixLayoutHeight = six.heights;
        landscapeBottomOffset = h / 8;
        portraitBottomOffset = w / 10;
        portraitBaseSize = h;
    }

    private static DisplayMetrics metrics() {
        try {
            Context context = KoinJavaComponent.get(Context.class);
            return context.getResources().getDisplayMetrics();
        } catch (RuntimeException e) {
            return Resources.getSystem().getDisplayMetrics();
        }
    }

    /** The largest box of aspect ratioW:ratioH inside w × h. */
    private static RemoteWH fit(int w, int h, int ratioW, int ratioH) {
        if (w <= 0 || h <= 0) return new RemoteWH(0, 0);
        int height = (int) ((long) w * ratioH / ratioW);
        if (height <= h) return new RemoteWH(w, height);
        return new RemoteWH((int) ((long) h * ratioW / ratioH), h);
    }

    public static DisplayUtils getInstance() {
        return INSTANCE;
    }

    /** The object computing surface sizes (this one). */
    public static DisplayUtils getHelper() {
        return INSTANCE;
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    /** Width of the screen in its present orientation, px. */
    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    /** A 16:9 preview of width w, made smaller when taller than h. */
    public RemoteWH getPreviewSize(int w, int h) {
        if (w <= 0) return new RemoteWH(0, 0);
        int height = (int) ((long) w * 9 / 16);
        if (h > 0 && height > h) return new RemoteWH((int) ((long) h * 16 / 9), h);
        return new RemoteWH(w, height);
    }

    /** Same as {@link #getPreviewSize(int, int)}: the size of a local video surface. */
    public RemoteWH calcSurfaceWH(int w, int h) {
        return getPreviewSize(w, h);
    }

    /** The largest 16:9 remote video inside w × h. */
    public RemoteWH computeRemoteWH(int w, int h) {
        return fit(w, h, 16, 9);
    }

    /** The largest 16:9 content (shared screen) inside w × h. */
    public RemoteWH fitContentSize(int w, int h) {
        return fit(w, h, 16, 9);
    }
}
