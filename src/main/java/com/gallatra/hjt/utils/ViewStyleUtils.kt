package com.gallatra.hjt.utils

import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Styles shared by the app's popup lists.
 */
object ViewStyleUtils {

    /**
     * Gives a list a rounded background with an outline, inner padding and elevation. Sizes are in
     * dp. Does nothing for a null list.
     */
    @JvmStatic
    fun applyRecyclerStyle(
        recyclerView: RecyclerView?,
        backgroundColor: Int,
        cornerRadiusDp: Int,
        strokeColor: Int,
        paddingDp: Int,
        strokeWidthDp: Int,
        elevationDp: Int
    ) {
        val view = recyclerView ?: return
        val density = view.resources.displayMetrics.density
        view.background = GradientDrawable().apply {
            setColor(backgroundColor)
            cornerRadius = cornerRadiusDp * density
            // A zero width still draws a hairline outline.
            setStroke(maxOf(1, (strokeWidthDp * density).toInt()), strokeColor)
        }
        val padding = (paddingDp * density).toInt()
        view.setPadding(padding, padding, padding, padding)
        view.clipToPadding = false
        view.elevation = elevationDp * density
    }
}
