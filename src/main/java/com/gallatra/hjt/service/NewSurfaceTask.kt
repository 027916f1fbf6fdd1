/*
 * Runnable that, when run, passes its constructor's SurfaceView, which may be null, to the
 * subclass's injectSurface.
 */
package com.gallatra.hjt.service

import android.view.SurfaceView

abstract class NewSurfaceTask(val surface: SurfaceView?) : Runnable {
    override fun run() {
        injectSurface(surface)
    }

    protected abstract fun injectSurface(surfaceView: SurfaceView?)
}
