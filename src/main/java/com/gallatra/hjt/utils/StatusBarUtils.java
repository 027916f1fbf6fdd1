package com.gallatra.hjt.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;

/** Status bar colouring for screens that draw their own light or dark title area. */
public class StatusBarUtils {

    /**
     * Paints the status bar with the given colour (a resolved ARGB int, not a resource id); on a
     * light colour the bar's icons turn dark so they stay readable.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        boolean light = ColorUtils.calculateLuminance(color) > 0.5;
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
