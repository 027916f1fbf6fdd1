/*
 * Maps screen broadcasts to PhoneLockedEvent on the default EventBus: screen off posts true,
 * screen on posts false. Other actions, such as USER_PRESENT and LOCALE_CHANGED registered by
 * ReceiverLifecycleHelper, are only logged.
 */
package com.gallatra.hjt.broadcast

import org.greenrobot.eventbus.EventBus
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.gallatra.hjt.event.PhoneLockedEvent
import v3.Logger2

class ScreenLockReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Logger2.d("ScreenLockReceiver : " + intent.action)

        if (Intent.ACTION_SCREEN_ON == intent.action) {
            EventBus.getDefault().post(PhoneLockedEvent(false))
        } else if (Intent.ACTION_SCREEN_OFF == intent.action) {
            EventBus.getDefault().post(PhoneLockedEvent(true))
        }
    }
}
