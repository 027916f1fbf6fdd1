/*
 * Tracks camera availability and pause/resume events for a call screen, and turns video off and
 * back on after a resume when the camera may have been lost while paused. The listener is a
 * lifecycle observer. ON_CREATE registers a CameraManager availability callback on the main
 * looper, and ON_DESTROY unregisters it. ON_PAUSE and ON_RESUME go to a version-specific
 * CameraBackgroundManager, which is chosen once at construction. The callback records each
 * camera's state for logging and sets onAccessPrioritiesChangedFlag, which the API 29+ manager
 * reads and clears. Both managers share onPauseFlag, which is set on pause and cleared at the end
 * of resume, so a restart is considered only for a resume that follows a pause.
 */
package com.gallatra.hjt.call

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.ktx.doOnceInLifeCycle
import com.gallatra.hjt.sdkfw.EVSDK
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import v3.Logger2

const val TAG_FOR_DEBUG = "[CameraState]"

class ConversationCameraListener(private val controller: CallController, ctx: Context) :
    LifecycleEventObserver {

    /**
     * Created during construction, so the SDK_INT check runs once per listener, and the inner
     * manager keeps a reference to this listener.
     */
    private val cameraBackgroundManager =
        ManagerFactory().getManager()

    /**
     * Maps each camera id to its last reported availability. Entries are added or overwritten but
     * never removed, and the map is only read for debug logging.
     */
    private var availableCamera: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * Set only by the priorities callback and cleared only by ManagerAboveQ after it schedules a
     * reopen, so it stays true across resumes where the other conditions fail.
     */
    var onAccessPrioritiesChangedFlag = false

    /**
     * Events arrive on the main-looper handler given at registration, so the map and flag writes
     * happen on the main thread.
     */
    private val callBack = @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    object : CameraManager.AvailabilityCallback() {

        @RequiresApi(Build.VERSION_CODES.Q)
        override fun onCameraAccessPrioritiesChanged() {
            super.onCameraAccessPrioritiesChanged()
            onAccessPrioritiesChangedFlag = true
            Logger2.info("$TAG_FOR_DEBUG onCameraAccessPrioritiesChanged ")
            loggerCamera()
        }

        override fun onCameraAvailable(cameraId: String) {
            super.onCameraAvailable(cameraId)
            Logger2.info("$TAG_FOR_DEBUG onCameraAvailable $cameraId")
            availableCamera[cameraId] = true
            loggerCamera()
        }

        override fun onCameraUnavailable(cameraId: String) {
            super.onCameraUnavailable(cameraId)
            Logger2.info("$TAG_FOR_DEBUG onCameraUnavailable $cameraId")
            availableCamera[cameraId] = false
            loggerCamera()
        }
    }

    private fun loggerCamera() {
        Logger2.debug("==========================")
        Logger2.debug(availableCamera.toString())
        Logger2.debug("==========================")
    }

    /**
     * Obtained once from the constructor's context; the safe calls below skip registration and
     * unregistration if it is null.
     */
    private var cameraManager: CameraManager? =
        ctx.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                cameraManager?.registerAvailabilityCallback(
                    callBack,
                    Handler(Looper.getMainLooper())
                )
            }
            Lifecycle.Event.ON_PAUSE -> {
                cameraBackgroundManager.onPause()
            }

            Lifecycle.Event.ON_RESUME -> {
                cameraBackgroundManager.onResume(source)
            }
            Lifecycle.Event.ON_DESTROY -> {
                cameraManager?.unregisterAvailabilityCallback(callBack)
            }

            else -> {

            }
        }

    }

    /**
     * Holds the pause state shared by both variants; subclasses must call super so onPauseFlag
     * stays accurate.
     */
    abstract inner class CameraBackgroundManager() {

        var onPauseFlag = false

        open fun onPause() {
            onPauseFlag = true
        }

        open fun onResume(source: LifecycleOwner) {
            onPauseFlag = false
        }
    }

    inner class ManagerFactory() {
        fun getManager(): CameraBackgroundManager {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Logger2.info("Create [CameraBackgroundManager] instance -> [ManagerAboveQ]")
                return ManagerAboveQ()
            } else {
                Logger2.info("Create [CameraBackgroundManager] instance -> [ManagerBeforeQ]")
                return ManagerBeforeQ()
            }
        }
    }

    inner class ManagerBeforeQ() : CameraBackgroundManager() {

        /**
         * Snapshot of cameraEnabled() taken at the last pause; it stays false until the first
         * pause.
         */
        private var cameraLastestState: Boolean = false

        override fun onPause() {
            Logger2.info("do onPause with [ManagerBeforeQ]")
            cameraLastestState = EVSDK.getInstance().appService.cameraEnabled()
            super.onPause()
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onResume(source: LifecycleOwner) {
            val isVideoMode = CacheManager.getInstance().isVideoMode
            Logger2.info("do onResume with [ManagerBeforeQ] : isUsingCamera $cameraLastestState ,isVideoMode:$isVideoMode}")
            // Example: paused with the camera on in video mode, then resumed, so video is turned
            // off, 100 ms later back on. If the camera was off at pause, or this is a resume with
            // no earlier pause, nothing is restarted.
            if (cameraLastestState && onPauseFlag && isVideoMode) {
                source.lifecycleScope.launch {
                    // Runs once for this resume; a later resume decides again from its own pause.
                    EVSDK.getInstance().appService.enableVideo(false)
                    delay(100)
                    Logger2.debug("debug-wyy enableVideo 2")
                    EVSDK.getInstance().appService.enableVideo(true)
                }
            }
            // Must stay after the check, because it clears onPauseFlag; calling it first would
            // make the condition always false.
            super.onResume(source)
        }
    }

    inner class ManagerAboveQ() : CameraBackgroundManager() {
        override fun onPause() {
            Logger2.info("do onPause with [ManagerAboveQ]")
            super.onPause()
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onResume(source: LifecycleOwner) {
            Logger2.info("do onResume with [ManagerAboveQ]")
            // Copied before launching, because super.onResume below clears onPauseFlag before the
            // coroutine may read it.
            val flag = onPauseFlag
            source.lifecycleScope.launch {
                //Android Q 的时候，有可能会按了摄像头的开关，所以只有摄像头状态开启，才进行重试
                val isUsingCamera = EVSDK.getInstance().appService.getCameraAsync()
                val isVideoMode = CacheManager.getInstance().isVideoMode
                Logger2.info("$TAG_FOR_DEBUG current state { hasPause ?$flag, onAccessPrioritiesChangedFlag ? $onAccessPrioritiesChangedFlag ,cameraEnable $isUsingCamera ,isVideoMode:$isVideoMode}")

                // The reopen happens only when the camera is on, a pause came before, access
                // priorities changed since the last reopen, and the call is in video mode.
                if (isUsingCamera and flag and onAccessPrioritiesChangedFlag and isVideoMode) {
                    source.doOnceInLifeCycle(Lifecycle.Event.ON_RESUME) {
                        source.lifecycleScope.launch {
                            Logger2.info("reopen camera  ")
                            EVSDK.getInstance().appService.enableVideo(false)
                            delay(100)
                            Logger2.debug("debug-wyy enableVideo 1")
                            EVSDK.getInstance().appService.enableVideo(true)
                        }
                    }
                    // Clearing here means a later resume reopens only after a new priorities
                    // change.
                    onAccessPrioritiesChangedFlag = false
                }
            }

            super.onResume(source)
        }

    }
}
