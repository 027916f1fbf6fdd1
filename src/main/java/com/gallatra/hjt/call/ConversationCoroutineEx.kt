/*
 * Conversation extensions that keep local camera state in step with screen locking and a cached
 * setting. Each one reads the camera flag from the SDK app service, mostly inside lifecycleScope.
 * Storage writes that flag to CacheManager, and recovery reads it back to enable or disable video.
 * Lock and unlock use the cameraEnabled field to carry the state across the lock.
 */
package com.gallatra.hjt.call

import android.os.Message

import androidx.lifecycle.lifecycleScope

import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.sdkfw.EVSDK

import kotlinx.coroutines.launch

import v3.Logger2

class ConversationCoroutineEx

// Conversation
fun Conversation.OnScreenLocked(locked: Boolean) {
    Logger2.info("onPhoneLockedEvent: isLocked $locked")
    lifecycleScope.launch {
        if (!locked) {//屏幕恢复解锁
            if(cameraEnabled){
                EVSDK.getInstance().appService.enableVideo(true)
                getCallController().muteVideo(false)
            }
        } else {//屏幕锁屏
            // The flag is saved before the camera closes, so unlocking re-enables video only if
            // the camera was on when the screen locked.
            cameraEnabled = EVSDK.getInstance().appService.getCameraAsync()
            closeLocalCamera()
        }
    }
}

fun Conversation.recoveryLocalVideoStateEx(callBack: (Boolean) -> Unit = {}) {
    val cameraState = CacheManager.getInstance().isCameraEnabled()
    Logger2.info("[share camera state] reset -> cache:$cameraState")
    EVSDK.getInstance().appService.enableVideo(cameraState)
    callBack.invoke(cameraState)
}

fun Conversation.setVideoStateBySdkConfig() {
    lifecycleScope.launch {
        val appService = EVSDK.getInstance().appService
        val isCameraEnable = appService.getCameraAsync()
        val desireEnabled = !isCameraEnable
        // Any pending message 27 is removed first, so only the newest value is delivered. The
        // payload is the inverse of the camera flag: true when the camera is off.
        getUiHandler().removeMessages(27)
        val msg = Message.obtain()
        msg.what = 27
        msg.obj = desireEnabled
        getUiHandler().sendMessage(msg)
    }
}

@JvmOverloads
fun Conversation.storageLocalVideoStateEx(closeCamera:Boolean = false) {
    lifecycleScope.launch {
        val appService = EVSDK.getInstance().appService
        val isCameraEnable = appService.getCameraAsync()
        Logger2.info("[share camera state] close-> cameraEnabled : $isCameraEnable , append: [closeCamera: $closeCamera] ")
        CacheManager.getInstance().setCameraEnabled(isCameraEnable)
        if (isCameraEnable&&closeCamera) {
            closeLocalCamera()
        }
    }
}
