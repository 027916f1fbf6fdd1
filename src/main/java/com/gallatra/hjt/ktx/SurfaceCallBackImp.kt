/*
 * Adapts SurfaceHolder.Callback to settable lambdas: each onSurface method stores a block, and the
 * matching system callback calls it with the same arguments.
 */
package com.gallatra.hjt.ktx

import android.view.SurfaceHolder

class SurfaceCallBackImp : SurfaceHolder.Callback {
    /**
     * Defaults do nothing, so events with no registered block are ignored.
     */
    private var surfaceCreatedCall: (SurfaceHolder) -> Unit = {}
    private var surfaceChangedCall: (SurfaceHolder, Int, Int, Int) -> Unit = { _, _, _, _ -> }
    private var surfaceDestroyCall: (SurfaceHolder) -> Unit = {}

    /**
     * A later call replaces the earlier block; only one block per event is kept.
     */
    fun onSurfaceChanged(block: (SurfaceHolder, Int, Int, Int) -> Unit) {
        this.surfaceChangedCall = block
    }

    fun onSurfaceCreated(block: (SurfaceHolder) -> Unit) {
        this.surfaceCreatedCall = block
    }

    fun onSurfaceDestroy(block: (SurfaceHolder) -> Unit) {
        this.surfaceDestroyCall = block
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

        surfaceChangedCall(holder, format, width, height)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceCreatedCall(holder)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceDestroyCall(holder)
    }
}
