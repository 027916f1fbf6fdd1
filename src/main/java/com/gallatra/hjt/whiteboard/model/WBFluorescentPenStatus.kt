/*
 * Highlighter settings: the caller sets color, shape and width, and alpha stays at half.
 */
package com.gallatra.hjt.whiteboard.model

data class WBFluorescentPenStatus(
    override var paintColor: PaintColor,
    override var paintShape: PaintShape,
    override var paintWidth: PaintWidth,
) : PenStatus(
    paintAlpha = PaintAlpha0_5,
)
