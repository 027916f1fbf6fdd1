/*
 * Starting settings for the regular pen and the highlighter: a black pencil at width LV_4.
 */
package com.gallatra.hjt.whiteboard.model

/**
 * These are shared instances with var fields, so WBEditStatus copies them before use.
 */
val defaultPaint = WBPenStatus(
    paintColor = PaintColor.Black(),
    paintShape = PaintShape.Pencil(),
    paintWidth = PaintWidth.LV_4,
)

val defaultFluorescentPaint = WBFluorescentPenStatus(
    paintColor = PaintColor.Black(),
    paintShape = PaintShape.Pencil(),
    paintWidth = PaintWidth.LV_4,
)
