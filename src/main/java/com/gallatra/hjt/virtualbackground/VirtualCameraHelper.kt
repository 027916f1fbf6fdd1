/*
 * Drives the SDK's local video from the owner's lifecycle. At creation video is switched on with
 * the front camera, and at destruction it is switched off and the preview is detached. Other
 * events are ignored.
 */
package com.gallatra.hjt.virtualbackground

import android.view.SurfaceView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.gallatra.hjt.sdkfw.EVSDK

internal class VirtualCameraHelper (
    owner: LifecycleOwner
) : CameraHelper(
    owner
) {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event){
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                EVSDK.getInstance().appService.setVideoMode(true)
                EVSDK.getInstance().appService.enableVideo(true)
                setFrontCamera()
            }
            Lifecycle.Event.ON_DESTROY -> {
                EVSDK.getInstance().appService.enableVideo(false)
                setLocalPreview(null)
            }
            else -> {}
        }
    }

    /**
     * Clears the SDK's local view before setting the preview view, so a null surface detaches
     * both.
     */
    override fun setLocalPreview(surface: SurfaceView?) {
        EVSDK.getInstance().appService.setLocalViewToSdk(null)
        EVSDK.getInstance().appService.setLocalPreviewViewToSdk(surface)
    }
}
