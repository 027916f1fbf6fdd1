/*
 * Polls every 500 ms on joinHandler until the SDK registration state reports success, then posts
 * action once, 500 ms later.
 */
package com.gallatra.hjt

import android.os.Handler
import com.gallatra.hjt.sdkfw.EVSDK
import ev.common.EVCommon

class GallaTraJoinRunnable(
    private val joinHandler: Handler,
    private val action: Runnable
) : Runnable {
    override fun run() {
        if (EVSDK.getInstance().appService.svcRegisterState != EVCommon.EvRegisterState.Succeed) {
            joinHandler.postDelayed(this, 500)
        } else {
            joinHandler.postDelayed(action, 500)
        }
    }
}
