/*
 * Supplies two lazily built UI values from the same gray colour string.
 */
package com.gallatra.hjt.cache

import android.graphics.drawable.GradientDrawable
import com.gallatra.hjt.utils.ColorUtils

object UiModify {

    /**
     * One GradientDrawable object is created once and handed to every caller.
     */
    @JvmStatic
    val LOCAL_CELL_BACKGROUND: GradientDrawable by lazy { ColorUtils.castToColorWithBorder("#313131") }

    @JvmStatic
    val VIDEO_CELL_BACKGROUND: Int by lazy { ColorUtils.castToColor("#313131") }

}
