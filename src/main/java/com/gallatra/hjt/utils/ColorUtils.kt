/*
 * Turns hex color strings into ARGB ints with a computed alpha, and wraps them in bordered
 * rectangle drawables.
 */
package com.gallatra.hjt.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.annotation.ColorInt
import v3.Logger2

object ColorUtils {

    @ColorInt
    fun castToColor(color: String?, transparency: Int = 1) : Int {
        if (color == null) {
            return Color.TRANSPARENT
        }

        // transparency is a percent and alpha = 255*|100-transparency|/100 as hex. The default 1
        // gives 252, "fc"; 100 gives 0, padded to "00"; 0 gives "ff".
        var alpha = Integer.toHexString((255 * Math.abs((100 - transparency).toDouble()) / 100).toInt())
        if (alpha.length < 2) {
            alpha = "0$alpha"
        }

        var resultColor = Color.WHITE
        try {
            // Unlike null, which returns transparent, an empty string gives opaque white.
            resultColor = if (TextUtils.isEmpty(color)) {
                Color.WHITE
            } else if (color.startsWith("#")) {
                // Alpha is prepended, so the input must be six-digit RGB. An eight-digit value
                // makes ten digits, parseColor throws and the result stays white.
                Color.parseColor("#$alpha${color.substring(1)}")
            } else {
                Color.parseColor("#$alpha$color")
            }
            Logger2.info("combine BackgroundColor color: [$resultColor]")
        } catch (e : Throwable) {
            Logger2.error("combine BackgroundColor color error ,Exception : ${e.message}")
        }
        return resultColor
    }

    /**
     * The default frame color is computed on each call with the default transparency. width is the
     * stroke width in pixels.
     */
    fun castToColorWithBorder(color: String? , width: Int = 3 , frameColor: Int = castToColor("#4381ff")) : GradientDrawable {
        val drawableBack = GradientDrawable()
        drawableBack.setColor(castToColor(color))
        drawableBack.setStroke(width, frameColor)
        drawableBack.shape = GradientDrawable.RECTANGLE
        return drawableBack
    }

}
