/*
 * Checks whether the active network is connected, using the deprecated activeNetworkInfo. The two
 * other functions only forward to it. @JvmStatic lets Java call all three as statics.
 */
package com.gallatra.hjt.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a network connection (the active network is connected).
 */
object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context, or a service that is not a ConnectivityManager, returns false.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isAvailable(context: Context?): Boolean = isNetworkAvailable(context)
}
