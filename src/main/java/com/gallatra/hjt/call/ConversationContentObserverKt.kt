/*
 * Watches the system "bluetooth_discoverability" setting while a Conversation is alive. It builds
 * one content observer that runs on the main looper. Registration is tied to the lifecycle: the
 * observer is registered on ON_CREATE and unregistered on ON_DESTROY, so it lives no longer than
 * the Conversation.
 */
package com.gallatra.hjt.call

import android.os.Handler
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import v3.Logger2

fun Conversation.registerBlueToothDiscover() {

    val uriFor = Settings.System.getUriFor("bluetooth_discoverability")
    val handler = Handler(mainLooper)

    val blueToothDisCoverContentObserver = BlueToothDisCoverContentObserver(
        handler, this)
    // Adding this observer after the owner is already created still delivers ON_CREATE, because
    // the lifecycle registry replays events up to the current state.
    lifecycle.addObserver(LifecycleEventObserver { source, event ->
        when (event) {

            Lifecycle.Event.ON_CREATE -> {
                Logger2.debug("[BlueToothDisCoverContentObserver] registerContentObserver ,url: $uriFor")
                // Passing true also reports changes to URIs below this one.
                contentResolver.registerContentObserver(
                    uriFor,
                    true,
                    blueToothDisCoverContentObserver
                )
            }
            Lifecycle.Event.ON_DESTROY -> {
                Logger2.debug("[BlueToothDisCoverContentObserver] unregisterContentObserver")
                contentResolver.unregisterContentObserver(blueToothDisCoverContentObserver)
            }
            else -> {
            }
        }
    })


}
