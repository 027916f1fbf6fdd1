/*
 * A color swatch button built from an inflated layout that holds two ColorCheckView squares, both
 * with 30dp rounded outlines. colotBtn shows the swatch color, and colorBg's background reflects
 * whether the swatch is selected. check switches colorBg between the wb_color_select and
 * wb_color_default colors, and setBtnColor paints the swatch itself.
 */
package com.gallatra.hjt.whiteboard.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.annotation.ColorInt

import com.gallatra.hjt.R
import com.gallatra.hjt.ktx.getColorX
import com.gallatra.hjt.whiteboard.extented.setOutlineRadius

class ColorCheckViewBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    private var isChecked = false
    private lateinit var colotBtn: ColorCheckView
    private lateinit var colorBg: ColorCheckView
    init {
        LayoutInflater.from(context).inflate(R.layout.wh_color_check_view,this,true)
        colotBtn = findViewById( R.id. color_elem_color_item_color_btn)
        colotBtn.setOutlineRadius(30.dp)
        colorBg = findViewById( R.id. color_elem_color_item_bg)
        colorBg.setOutlineRadius(30.dp)
        // Starts unselected, so colorBg has the default color before any caller runs check.
        check(false)
    }

    fun check(isCheck: Boolean) {
        isChecked = isCheck
        val bgColor = if (isCheck) {
            context.getColorX(R.color.wb_color_select)
        } else {
            context.getColorX(R.color.wb_color_default)
        }
        colorBg.setBackgroundColor(bgColor)
    }

    fun setBtnColor(@ColorInt color: Int) {
        colotBtn.setBackgroundColor(color)
    }

}
