/*
 * Wraps a video SurfaceView created by EVFactory for the window type that matches its SurfaceType.
 * It can also stack a CameraMuteView over it, and it passes the holder and callback registration
 * through to that SurfaceView.
 */
package com.gallatra.hjt.call

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.RelativeLayout
import com.gallatra.hjt.utils.DisplayUtils
import ev.common.EVCommon
import ev.common.EVFactory

class CellSurfaceView @JvmOverloads constructor(
    val type: SurfaceType = SurfaceType.LOCAL,
    context: Context,
    attrs: AttributeSet? = null,
    private val enableCameraMuteView: Boolean = false
): RelativeLayout(context, attrs) {

    /**
     * Created on first use and starting in the camera-open state. setCameraStatus creates it even
     * when enableCameraMuteView is false, but then it is never added to the layout.
     */
    private val cameraMuteView by lazy { CameraMuteView(this.context).apply { this.setCameraOpen(true) } }

    var surfaceView: SurfaceView? = null

    init {
        val windowType = when(type) {
            SurfaceType.REMOTE -> EVCommon.WindowType.RemoteVideoWindow
            SurfaceType.LOCAL -> EVCommon.WindowType.LocalVideoWindow
            SurfaceType.LOCAL_PREVIEW -> EVCommon.WindowType.LocalVideoPreviewWindow
        }
        surfaceView = EVFactory.createWindow(context, windowType)
        surfaceView?.id = DisplayUtils.generateViewId()
        addView(surfaceView)
        // Added after the surface view, so it draws above the video.
        if (enableCameraMuteView) addView(cameraMuteView)
    }

    val holder: SurfaceHolder?
        get() = surfaceView?.holder

    /**
     * Returns null when surfaceView or its holder is null, and Unit once the callback is added.
     */
    fun addSurfaceCallBack(callback: SurfaceHolder.Callback): Unit? =
        surfaceView?.holder?.addCallback(callback)

    fun setCameraStatus(isOpen: Boolean) {
        cameraMuteView.setCameraOpen(isOpen)
    }
}
