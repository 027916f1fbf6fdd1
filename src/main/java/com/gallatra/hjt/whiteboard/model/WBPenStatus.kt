/*
 * Regular pen settings: the caller sets color, shape and width, and alpha stays opaque.
 */
package com.gallatra.hjt.whiteboard.model

data class WBPenStatus(
    override var paintColor: PaintColor,
    override var paintShape: PaintShape,
    override var paintWidth: PaintWidth,
) : PenStatus(
    paintAlpha = PaintAlpha1,
)
