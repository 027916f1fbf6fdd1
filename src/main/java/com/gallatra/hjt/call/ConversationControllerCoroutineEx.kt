/*
 * Reads the camera setting from the SDK app service on the main scope and mutes video when the
 * camera is disabled.
 */
package com.gallatra.hjt.call

import com.gallatra.hjt.ktx.AppCoroutine
import com.gallatra.hjt.sdkfw.EVSDK

import kotlinx.coroutines.launch

class ConversationControllerCoroutineEx

//Controller
fun CallController.muteVideoBySdkConf() {
    AppCoroutine.hjtMainScope.launch {
        val appService = EVSDK.getInstance().appService
        val isCameraEnable = appService.getCameraAsync()
        muteVideo(!isCameraEnable)
    }
}
