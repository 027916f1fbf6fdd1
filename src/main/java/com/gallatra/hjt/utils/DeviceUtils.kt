/*
 * Returns manufacturer and model from Build, joined by a space, and logs the result.
 */
package com.gallatra.hjt.utils

import android.content.Context
import v3.Logger2

object DeviceUtils {

    fun getDeviceName(ctx: Context): String {
        val productDeviceString = "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}"
        Logger2.info("device name: " + productDeviceString)
        return productDeviceString
    }

}
