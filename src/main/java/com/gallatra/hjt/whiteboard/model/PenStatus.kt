/*
 * Mutable pen settings defaulting to a black pencil at LV_4; alpha has no default.
 */
package com.gallatra.hjt.whiteboard.model

open class PenStatus constructor(
    open var paintColor: PaintColor = PaintColor.Black(),
    open var paintShape: PaintShape =  PaintShape.Pencil(),
    open var paintWidth: PaintWidth = PaintWidth.LV_4,
    var paintAlpha: Float,
)
