package com.gallatra.hjt.whiteboard.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A height set in the layout has no effect on measuring. Only the width spec counts.
 */
class ColorCheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null ): RelativeLayout(context,attrs) {
    // Measured as a square: the width spec is used for both dimensions
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
