/*
 * Declares the whiteboard operations callers use: making a drawing view, starting an engine for a
 * topic, managing event listeners, and setting shape, line width, pen, fill and undo options, then
 * clearing, releasing or destroying it.
 */
package com.gallatra.hjt.whiteboard.sdk

import android.content.Context

import com.gallatra.hjt.whiteboard.model.PaintColor
import com.gallatra.hjt.whiteboard.model.PaintShape
import com.gallatra.hjt.whiteboard.model.PaintWidth
import com.gallatra.hjt.whiteboard.model.UndoType

import em.common.IEWBEventLinstener
import em.engine.WbSurfaceView

interface WbSDKManager {
    fun createView(context: Context): WbSurfaceView
    /**
     * If no listener is passed, a new IEWBEventLinstener instance is used, so a listener is still
     * supplied.
     */
    fun initWbSDK(topicId: String, listener: IEWBEventLinstener? = IEWBEventLinstener())
    fun addListener(listener: IEWBEventLinstener)
    fun removeListener(listener: IEWBEventLinstener)
    fun resizeCanvas(width: Int, height: Int)
    fun clear()
    fun releaseWbSdk()
    fun undo(value: Int): Boolean?
    fun destroyWhiteboard()
    fun setShapeType(shape: PaintShape)
    fun setLineWidth(width: PaintWidth)
    fun setPenColor(paintShape: PaintColor, alpha: Float)
    fun setFillColor(paintShape: PaintColor, alpha: Float)
    fun setUndoType(undoType: UndoType)
}
