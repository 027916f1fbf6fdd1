/*
 * Base camera helper that registers itself as a lifecycle observer of its owner when constructed;
 * its reactions to lifecycle events and to a preview surface do nothing, so subclasses override
 * them. It also offers a switch to the front camera and an IO coroutine scope for subclass work.
 */
package com.gallatra.hjt.virtualbackground

import android.view.SurfaceView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.gallatra.hjt.ktx.AppCoroutine
import com.gallatra.hjt.sdkfw.EVSDK
import kotlinx.coroutines.CoroutineScope

open class CameraHelper(
    owner: LifecycleOwner
) : LifecycleEventObserver {
    val ioScope: CoroutineScope = AppCoroutine.hjtIO

    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // do nothing
    }

    fun setFrontCamera() {
        EVSDK.instance.run {
            // The SDK switch call is made only when the front camera is not already in use.
            if (!appService.isUsingFrontCamera()) {
                appService.setFrontCamera()
            }
        }
    }

    open fun setLocalPreview(surface: SurfaceView?) {
        // do nothing
    }

    data class OnVbExitEvent(
        val cameraState: CameraState
    )

    /**
     * Mutable snapshot of camera settings, filled and restored by a subclass and carried by
     * OnVbExitEvent.
     */
    data class CameraState(
        var isUsingFrontCamera: Boolean = false,
        var isCameraEnable: Boolean = false,
        var isVideoMode: Boolean = false
    )
}
