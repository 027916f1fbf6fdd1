/*
 * Extension helpers that set a PopupWindow's touch and focus behaviour and dim the host activity's
 * window while the popup is open.
 */
package com.gallatra.hjt.whiteboard.view

import android.app.Activity
import android.widget.PopupWindow

fun PopupWindow.hideNavigation() {
    // Not focusable yet touchable, so the popup takes taps without taking focus from the window
    // beneath.
    this.isFocusable = false
    this.isTouchable = true
    this.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
}

@JvmOverloads
fun PopupWindow.popOutShadow(activity: Activity, applyDismissBlock: ()->Unit = {}) {
    val params = activity.window.attributes
    params.alpha = 0.7f
    activity.window.attributes = params

    // Replaces any earlier dismiss listener; alpha returns to 1 before applyDismissBlock runs.
    setOnDismissListener {
        val params = activity.window.attributes
        params.alpha = 1f
        activity.window.attributes = params
        applyDismissBlock()
    }
}
