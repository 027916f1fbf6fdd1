/*
 * Builds a lambda-based surface callback, configures it, then adds it to the view's holder.
 */
package com.gallatra.hjt.ktx

import android.view.SurfaceHolder
import android.view.SurfaceView

fun SurfaceView.registerCallBack(block: SurfaceCallBackImp.() -> Unit): SurfaceHolder.Callback {
    val callback = SurfaceCallBackImp()
    // Configured before addCallback so blocks exist before any event; the return value lets
    // callers call removeCallback later.
    block(callback)
    this.holder.addCallback(callback)
    return callback
}
