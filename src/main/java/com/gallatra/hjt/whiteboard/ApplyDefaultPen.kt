/*
 * Resets the whiteboard pen to a black, level-4 pencil, optionally first setting a black
 * oval-curve pen of the same width.
 */
package com.gallatra.hjt.whiteboard

import com.gallatra.hjt.whiteboard.model.PaintColor
import com.gallatra.hjt.whiteboard.model.PaintShape
import com.gallatra.hjt.whiteboard.model.PaintWidth
import com.gallatra.hjt.whiteboard.model.WBPenStatus

import kotlinx.coroutines.delay

internal suspend fun WhiteBoardControl.applyDefaultPen(isClose: Boolean) {
    // Only when isClose is true is the oval-curve pen set before the pencil.
    if (isClose) {
        setPen(
            WBPenStatus(
                paintColor = PaintColor.Black(),
                paintShape = PaintShape.OvalCurve(),
                paintWidth = PaintWidth.LV_4
            )
        )
        delay(100) // 短暂等待后再切回铅笔
    }
    // This runs on both paths, so the pencil is the last pen set by this call.
    setPen(
        WBPenStatus(
            paintColor = PaintColor.Black(),
            paintShape = PaintShape.Pencil(),
            paintWidth = PaintWidth.LV_4
        )
    )
}
