package com.gallatra.hjt.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.gallatra.hjt.sdkfw.EVSDK
import v3.Logger2

/**
 * Registered by the call screen for PHONE_STATE: while a phone call rings or is off-hook the
 * conference audio is handed over (phoneStateChange(true)); back to idle restores it.
 */
class PhoneStateChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) return
        val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE) ?: return
        Logger2.d("PhoneStateChangedReceiver state: $state")
        val busy = state == TelephonyManager.EXTRA_STATE_RINGING || state == TelephonyManager.EXTRA_STATE_OFFHOOK
        runCatching { EVSDK.instance.appService.phoneStateChange(busy) }
            .onFailure { Logger2.e("phoneStateChange failed: ${it.message}") }
    }
}
