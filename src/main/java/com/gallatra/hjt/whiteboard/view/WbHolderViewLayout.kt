/*
 * A RelativeLayout with a switch: while interception is on, it claims every touch from its
 * children; while off, RelativeLayout's default interception applies.
 */
package com.gallatra.hjt.whiteboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class WbHolderViewLayout@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private var interceptTouchTvent = false
    fun interceptTouchEvent(intercept: Boolean) {
        interceptTouchTvent = intercept
    }

    /**
     * Returning true takes the gesture from the children, and this layout's own onTouchEvent
     * handles the rest.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return when {
            !interceptTouchTvent -> super.onInterceptTouchEvent(ev)
            else -> interceptTouchTvent
        }
    }
}
