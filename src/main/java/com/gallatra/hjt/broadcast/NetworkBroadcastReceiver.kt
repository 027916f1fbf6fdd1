package com.gallatra.hjt.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.gallatra.hjt.sdkfw.EVSDK
import v3.Logger2

/**
 * Registered by AppService for CONNECTIVITY_ACTION: tells the video SDK which network is now in
 * use (0 = none, 1 = Wi-Fi, 2 = cellular, 3 = other, e.g. Ethernet), so it can re-register and
 * rebuild media paths after a switch.
 */
class NetworkBroadcastReceiver : BroadcastReceiver() {
    private var lastType = -1

    override fun onReceive(context: Context, intent: Intent) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)
        val type = when {
            caps == null -> 0
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
            else -> 3
        }
        Logger2.d("NetworkBroadcastReceiver network type $lastType -> $type")
        if (type == lastType) return
        lastType = type
        runCatching { EVSDK.instance.appService.setNetworkType(type) }
            .onFailure { Logger2.e("setNetworkType failed: ${it.message}") }
    }
}
