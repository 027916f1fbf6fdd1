/*
 * Visibility shortcuts: GONE frees the view's layout space, while INVISIBLE keeps it.
 */
@file:JvmName("ViewExtKt")

package com.gallatra.hjt.whiteboard.extented

import android.view.View

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}
