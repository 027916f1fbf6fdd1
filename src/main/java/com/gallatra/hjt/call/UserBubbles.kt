package com.gallatra.hjt.call

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * In-call chat bubbles: the latest chat messages shown over the video for a few seconds each
 * (Conversation.assignUbs(); the chat side hands over each message the user sent). At most
 * MAX_BUBBLES are shown, the oldest goes first.
 */
class UserBubbles(private val container: LinearLayout) {

    private val handler = Handler(Looper.getMainLooper())

    init {
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.BOTTOM or Gravity.START
    }

    /** Shows "name: text" as a bubble; empty text shows nothing. */
    fun show(name: String, text: String) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        val context = container.context
        val density = context.resources.displayMetrics.density
        val bubble = TextView(context).apply {
            this.text = if (name.isEmpty()) text else "$name: $text"
            setTextColor(Color.WHITE)
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            val pad = (8 * density).toInt()
            setPadding(pad, pad / 2, pad, pad / 2)
            background = GradientDrawable().apply {
                setColor(0x99000000.toInt())
                cornerRadius = 12 * density
            }
        }
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = (4 * density).toInt() }
        if (container.childCount >= MAX_BUBBLES) {
            container.removeViewAt(0)
        }
        container.addView(bubble, lp)
        container.visibility = View.VISIBLE
        handler.postDelayed({
            container.removeView(bubble)
        }, SHOW_MILLIS)
    }

    fun clear() {
        handler.removeCallbacksAndMessages(null)
        container.removeAllViews()
    }

    companion object {
        const val MAX_BUBBLES = 3
        const val SHOW_MILLIS = 5000L
    }
}
