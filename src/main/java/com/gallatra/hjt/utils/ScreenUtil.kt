package com.gallatra.hjt.utils

import android.content.res.Configuration
import android.content.res.Resources

/**
 * Screen measures from the system resources, so no Context is needed (callers: BarrageSoftKey,
 * ClearEditText, WhiteBoardControl).
 */
object ScreenUtil {

    /** dp to whole pixels at the screen's density, rounded. */
    @JvmStatic
    fun dp_to_px(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    /** A large or extra-large screen (the tablet layouts). */
    @JvmStatic
    val isTablet: Boolean
        get() = (Resources.getSystem().configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
