/*
 * Starts MeetingWindowService as a foreground service and stops it, guarded by a private flag so
 * repeated start or stop calls do nothing. The flag changes only through these two functions, and
 * every change is logged by its setter.
 */
package com.gallatra.hjt.service

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import v3.Logger2

object FloatServiceKtx {
    private var isFloatServiceStart = false
        set(value) {
            Logger2.f("floatServiceStart, [$value]")
            field = value
        }

    fun Context.startFloatService() {
        Logger2.f("startFloatService, isStart? [$isFloatServiceStart]")
        if (!isFloatServiceStart) {
            val intent = Intent(this, MeetingWindowService::class.java)
            // Set before the start request, so a second call made before the service is up still
            // sees true.
            isFloatServiceStart = true
            ContextCompat.startForegroundService(this, intent)
        }
    }

    fun Context.stopFloatService() {
        Logger2.f("stopFloatService, isStart? [$isFloatServiceStart]")
        if (isFloatServiceStart) {
            isFloatServiceStart = false
            val intent = Intent(this, MeetingWindowService::class.java)
            stopService(intent)
        }
    }
}
