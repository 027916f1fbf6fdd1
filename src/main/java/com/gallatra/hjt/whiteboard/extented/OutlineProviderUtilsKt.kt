/*
 * Extension shortcuts that round a view's corners through OutlineProviderUtils, accepting a float
 * or an integer radius.
 */
@file:JvmName("OutlineProviderUtilsKt")

package com.gallatra.hjt.whiteboard.extented

import android.view.View
import androidx.annotation.Dimension

fun View.setOutlineRadius(@Dimension radius:Float) {
    OutlineProviderUtils.setOutlineRadius(this,radius)
}

/**
 * An integer radius is converted, so 8 becomes 8.0f.
 */
fun View.setOutlineRadius(@Dimension radius:Int) {
    OutlineProviderUtils.setOutlineRadius(this,radius.toFloat())
}
