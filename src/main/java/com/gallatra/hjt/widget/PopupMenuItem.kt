package com.gallatra.hjt.widget

import android.content.Context

/**
 * One row of an ActionPopupMenu: its text, text colour and an optional icon (0 for none).
 */
class PopupMenuItem(
    val context: Context,
    val text: String,
    val color: Int,
    val iconRes: Int
)
