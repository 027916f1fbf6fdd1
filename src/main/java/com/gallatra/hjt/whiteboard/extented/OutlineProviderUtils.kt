/*
 * Rounds a view's corners by giving it a round-rect outline sized to the view and clipping drawing
 * to it.
 */
package com.gallatra.hjt.whiteboard.extented

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.Dimension

object OutlineProviderUtils {

    fun setOutlineRadius(view: View, @Dimension radius:Float) {
        val outline = RectOutlineProvider(radius)
        // Without clipping, the outline would only shape shadows, not the drawn content.
        view.clipToOutline = true
        view.outlineProvider = outline
    }

    class RectOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Uses the view's size at each outline query.
            outline.setRoundRect(0,0,view.width, view.height,radius)
        }
    }

}
