package com.gallatra.hjt.call

import android.Manifest
import android.os.Build

/**
 * Runtime permissions the call screen depends on.
 */
object ConversationContracts {

    /**
     * What a Bluetooth headset needs: BLUETOOTH_CONNECT from Android 12 (API 31), the install-time
     * BLUETOOTH permission before.
     */
    @JvmStatic
    fun getBlueToothPermission(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.BLUETOOTH)
        }
}
