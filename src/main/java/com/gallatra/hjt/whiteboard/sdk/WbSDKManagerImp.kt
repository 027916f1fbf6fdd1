/*
 * Implements WbSDKManager by forwarding each call to the single EWBEngine held in wbEngine,
 * logging most calls through Logger2. initWbSDK must run first, because until it sets wbEngine
 * every other engine call is skipped by the safe call. The listener given at init is kept in
 * emListenr so releaseWbSdk can unregister it, while listeners from addListener are not tracked.
 * Both releaseWbSdk and destroyWhiteboard set wbEngine to null, so a later initWbSDK builds a
 * fresh engine.
 */
package com.gallatra.hjt.whiteboard.sdk

import android.content.Context

import com.gallatra.hjt.whiteboard.model.PaintColor
import com.gallatra.hjt.whiteboard.model.PaintShape
import com.gallatra.hjt.whiteboard.model.PaintWidth
import com.gallatra.hjt.whiteboard.model.UndoType

import em.common.EMFactory
import em.common.EWBEngine
import em.common.IEWBEventLinstener
import em.engine.EWBEngineImpl
import em.engine.WbSurfaceView

import v3.Logger2

class WbSDKManagerImp: WbSDKManager {
    /**
     * Public and mutable, so code outside this class can read or replace the engine; null means no
     * engine has been created or it has been released.
     */
    var wbEngine:EWBEngine? = null
    private var emListenr:IEWBEventLinstener? = null
    override fun createView(context: Context): WbSurfaceView {
        return EMFactory.createWbView(context)
    }
    override fun initWbSDK(topicId: String, listener: IEWBEventLinstener?) {
        // Only the first call creates an engine. Later calls, even with another topic or listener,
        // are ignored until releaseWbSdk or destroyWhiteboard clears wbEngine.
        wbEngine?:run {
            wbEngine = EMFactory.createWBEngine(topicId)
            Logger2.info("create wb engine with [topic:$topicId]")
            emListenr = listener
            wbEngine?.registerEventHandler(emListenr)
        }
    }

    override fun addListener(listener: IEWBEventLinstener) {
        wbEngine?.registerEventHandler(listener)
    }

    override fun removeListener(listener: IEWBEventLinstener) {
        wbEngine?.unregisterEventHandler(listener)
    }

    override fun resizeCanvas(width: Int, height: Int) {
        wbEngine?.run {
            resizeCanvas(width,height)
        }
    }

    override fun clear() {
        Logger2.info("clear")
        wbEngine?.run { clear() }
    }

    override fun releaseWbSdk() {
        Logger2.info("releaseWbSdk")
        // Unregisters the init listener before teardown; this happens only when both the listener
        // and the engine exist.
        emListenr?.run{ wbEngine?.unregisterEventHandler(this) }
        // destroy is called only when the engine is an EWBEngineImpl; an engine of any other type
        // is dropped without a destroy call.
        when(wbEngine){
            is EWBEngineImpl-> (wbEngine as EWBEngineImpl).destroy()
            else -> {}
        }
        wbEngine = null
    }

    override fun undo(value: Int):Boolean? {
        Logger2.info("Set wb paint undo val:[${value}]")
        // Gives false when there is no engine, so this method never returns null.
        return wbEngine?.run { undo(value) } ?: false
    }

    override fun setShapeType(shape: PaintShape) {
        // Any exception from the index conversion or the engine call is logged and not propagated,
        // and the engine keeps its previous shape.
        kotlin.runCatching {
            val type = EWBEngine.ShapeType.fromInt(shape.index)
            Logger2.info("Set wb paint shape [${type}]")
            wbEngine?.run { setShapeType(type) }
        }.onFailure {
            Logger2.error("Error in setShapeType : ${it.message}")
        }
    }
    
    override fun setLineWidth(width: PaintWidth) {
        Logger2.info("Set wb line width [${width.value}]")
        wbEngine?.run { setLineWidth(width.value) }
    }

    override fun setPenColor(paintShape: PaintColor, alpha: Float) {
        Logger2.info("Set wb pen color $paintShape alp:[$alpha]")
        wbEngine?.run {
            setPenColor(paintShape.r, paintShape.g,paintShape.b, alpha)
        }
    }

    override fun setFillColor(paintShape: PaintColor, alpha: Float) {
        wbEngine?.run {
            setFillColor(paintShape.r,paintShape.g,paintShape.b, alpha)
        }
    }

    override fun destroyWhiteboard() {
        Logger2.info("destroyWhiteboard")
        wbEngine?.run { destroyWhiteboard() }
        // the engine is gone: the next call's initWbSDK makes a new one
        wbEngine = null
    }

    override fun setUndoType(undoType: UndoType) {
        // This conversion runs even when wbEngine is null, and it is not inside runCatching, so
        // any exception it throws reaches the caller.
        val undoTypeEnu = EWBEngine.EwbUndoType.fromInt(undoType.index)
        Logger2.info("Set wb paint undo [${undoTypeEnu}]")
        wbEngine?.run { setUndoType(undoTypeEnu) }
    }
}
