/*
 * Logs a system setting whenever it changes. onChange reads the integer setting
 * "bluetooth_discoverability" through the context's content resolver and falls back to -1 when it
 * is absent.
 */
package com.gallatra.hjt.call

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import v3.Logger2

class BlueToothDisCoverContentObserver(handler: Handler, private val mContext: Context) :
    ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val mode: Int = Settings.System.getInt(
            mContext.contentResolver,
            "bluetooth_discoverability",
            -1
        )
        Logger2.log("[BlueToothDisCoverContentObserver] changed to $mode")
    }
}
