/*
 * Camera helper that records the camera state when its owner is created, forces video mode on, and
 * puts the recorded video mode and camera enablement back when the owner stops. The recorded
 * values live in one CameraState, which is posted as a sticky event on destroy so later
 * subscribers still receive it. Attaching a local preview surface is delayed on the IO scope, and
 * each new call cancels the pending one.
 */
package com.gallatra.hjt.virtualbackground

import org.greenrobot.eventbus.EventBus
import android.view.SurfaceView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.sdkfw.EVSDK
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import v3.Logger2

internal class ConversationCameraHelper(owner: LifecycleOwner) : CameraHelper(owner) {

    private val mCameraState = CameraState()

    private var mPreviewJob: Job? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                source.lifecycleScope.launch {
                    mCameraState.isUsingFrontCamera = CacheManager.getInstance().isFrontCameraUsed()
                    EVSDK.instance.appService.run {
                        // Video mode is forced on only after all three values are recorded, so the
                        // saved mode is the one from before this helper changed it.
                        mCameraState.isCameraEnable = getCameraAsync()
                    }
                    mCameraState.isVideoMode = CacheManager.getInstance().isVideoModeOn()
                    Logger2.record("Record camera state $mCameraState")
                    EVSDK.instance.appService.setVideoMode(true)
                }
            }
            Lifecycle.Event.ON_STOP -> {
                source.lifecycleScope.launch {
                    Logger2.record("Reset camera state $mCameraState")
                    // Video mode is restored before camera enablement, then the local view is
                    // cleared.
                    EVSDK.instance.appService.setVideoMode(mCameraState.isVideoMode)
                    EVSDK.instance.appService.enableVideo(mCameraState.isCameraEnable)
                    setLocalPreview(null)
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                Logger2.record("Record camera OnVbExitEvent -> $mCameraState")
                EventBus.getDefault().postSticky(OnVbExitEvent(mCameraState))
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun setLocalPreview(surface: SurfaceView?) {
        mPreviewJob?.cancel()
        mPreviewJob = null
        if (surface != null) {
            mPreviewJob = ioScope.launch {
                // A later call within this one-second delay cancels the job, so only the last
                // surface reaches the SDK; a null surface is applied at once.
                delay(1000)
                EVSDK.instance.appService.setLocalViewToSdk(surface)
            }
        } else {
            EVSDK.instance.appService.setLocalViewToSdk(null)
        }
    }
}
