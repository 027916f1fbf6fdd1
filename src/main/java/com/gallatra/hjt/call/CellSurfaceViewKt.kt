/*
 * Builds a SurfaceCallBackImp configured by block and registers it on the view's holder. It
 * returns the callback, which stays unregistered when the holder is null.
 */
@file:JvmName("CellSurfaceViewKt")

package com.gallatra.hjt.call

import android.view.SurfaceHolder
import com.gallatra.hjt.ktx.SurfaceCallBackImp

fun CellSurfaceView.registerCallBack(block: SurfaceCallBackImp.() -> Unit): SurfaceHolder.Callback {
    return SurfaceCallBackImp().apply(block).also {
        holder?.addCallback(it)
    }
}
