/*
 * An opaque, pencil-shaped pen at width LV_6 whose color defaults to white.
 */
package com.gallatra.hjt.whiteboard.model

data class WBEraser(
    override var paintColor: PaintColor = PaintColor.White()
) : PenStatus(
    paintAlpha = PaintAlpha1,
    paintShape = PaintShape.Pencil(),
    paintWidth = PaintWidth.LV_6
)
