/*
 * Builds a popup of tappable text rows: each addItem appends the item and a TextView row to one
 * vertical LinearLayout that is the window's content, and a tap on a row dismisses the window,
 * then calls the single listener with the item and its position. The listener is read at tap time,
 * so it can be set before or after rows are added.
 */
package com.gallatra.hjt.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A small action menu (e.g. the call screen's share menu): rows of text, one tap picks a row and
 * closes the menu.
 */
class ActionPopupMenu(private val context: Context) : PopupWindow(context) {

    /**
     * Only grows, so a row's position is the list size when it was added.
     */
    private val items = mutableListOf<PopupMenuItem>()
    private val list = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = dp(8).toFloat()
        }
    }
    /**
     * Null means a tap only closes the menu.
     */
    private var itemClick: ((PopupMenuItem, Int) -> Unit)? = null

    init {
        contentView = list
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // A transparent window background lets only the list's white rounded card show.
        setBackgroundDrawable(GradientDrawable().apply { setColor(Color.TRANSPARENT) })
    }

    fun addItem(item: PopupMenuItem) {
        // Taken before the add, so the first row gets 0 and the third gets 2.
        val index = items.size
        items.add(item)
        val row = TextView(context).apply {
            text = item.text
            setTextColor(item.color)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            gravity = Gravity.CENTER_VERTICAL
            minWidth = dp(160)
            setPadding(dp(20), dp(12), dp(20), dp(12))
            if (item.iconRes != 0) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0)
                compoundDrawablePadding = dp(8)
            }
            setOnClickListener {
                // Dismissed first, so the listener runs with the menu already closed.
                dismiss()
                itemClick?.invoke(item, index)
            }
        }
        list.addView(row)
    }

    fun setItemOnClickListener(listener: (PopupMenuItem, Int) -> Unit) {
        itemClick = listener
    }

    /**
     * Shows the menu: above the bottom edge of [anchor] and centred when [asDropDown] is false,
     * below the anchor when true.
     */
    fun show(anchor: View, asDropDown: Boolean) {
        if (asDropDown) {
            showAsDropDown(anchor)
        } else {
            // The offset lifts the menu off the bottom edge: at density 3 it is 288 px.
            showAtLocation(anchor, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, dp(96))
        }
    }

    /**
     * Truncates toward zero: dp(8) at density 2.75 gives 22.
     */
    private fun dp(v: Int): Int = (v * context.resources.displayMetrics.density).toInt()
}
