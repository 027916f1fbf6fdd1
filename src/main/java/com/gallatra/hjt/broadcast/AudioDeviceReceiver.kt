/*
 * Turns Bluetooth profile connection, Bluetooth adapter on/off and wired headset plug broadcasts
 * into cached flags and app events. onReceive picks an event name and an int value for the action
 * and updates CacheManager along the way. Only if a name was chosen does it end by passing the
 * name and value to AudioController.processAudioRouteEventsInScope and posting a HeadsetPlugEvent.
 * Adapter on/off posts only BlueToothOnEvent and never reaches that final step.
 */
package com.gallatra.hjt.broadcast

import org.greenrobot.eventbus.EventBus
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.event.BlueToothOnEvent
import com.gallatra.hjt.event.HeadsetPlugEvent
import com.gallatra.hjt.sdk.AudioController
import com.gallatra.hjt.sdk.processAudioRouteEventsInScope
import v3.Logger2

class AudioDeviceReceiver : BroadcastReceiver() {
    private val tag = "[AudioDeviceReceiver]"
    override fun onReceive(context: Context, intent: Intent) {
        Logger2.d("$tag action：-> ${intent.action},ext: ${intent.extras}")
        var event: String? = null
        // Stays -1 whenever no branch below assigns it, and -1 is then what gets dispatched.
        var value = -1
        when (intent.action) {
            BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED -> {
                /**
                 * Connectivity state can be one of
                 * [BluetoothProfile.STATE_CONNECTED],
                 * [BluetoothProfile.STATE_DISCONNECTED],
                 * [BluetoothProfile.STATE_CONNECTING], or
                 * [BluetoothProfile.STATE_DISCONNECTING].
                 */
                val state: Int = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_OFF)
                Logger2.i("$tag onReceive, bluetooth state == $state, value = ${intent.extras}")
                // The name is set before the state is examined, so every connection-state
                // broadcast reaches the final dispatch. CONNECTING, DISCONNECTING and a repeated
                // CONNECTED arrive there with value -1.
                event = "event.bluetoothConnection"

                when (state) {
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        Logger2.d("$tag onReceive, bluetooth disconnected")

                        CacheManager.getInstance().isBluetoothConnected = false
                        value = 0
                    }
                    BluetoothProfile.STATE_CONNECTED -> {
                        // This reads the cached flag before it is set below, so only a change from
                        // not connected gives 1. A second STATE_CONNECTED in a row keeps -1.
                        if (!CacheManager.getInstance().isBluetoothConnected()) {
                            value = 1
                        }

                        Logger2.d("$tag onReceive, bluetooth connected")

                        // Must stay after the check above; setting it earlier would make every
                        // STATE_CONNECTED look like a repeat.
                        CacheManager.getInstance().isBluetoothConnected = true
                    }
                    BluetoothProfile.STATE_CONNECTING -> {
                        Logger2.d("$tag onReceive, bluetooth connecting")
                    }
                    BluetoothProfile.STATE_DISCONNECTING -> {
                        Logger2.d("$tag onReceive, bluetooth disconnecting")
                    }
                    else -> {}
                }
            }

            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                /**
                 * Possible values for the Bluetooth Adapter's state.
                 */
                val bluetoothState: Int = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
                Logger2.d("$tag onReceive, bluetooth state changed == $bluetoothState, value = ${intent.extras}")
                // Transitional adapter states such as turning on or off fall through to else and
                // do nothing.
                when (bluetoothState) {
                    BluetoothAdapter.STATE_OFF -> {
                        // Clearing the flag here means the next STATE_CONNECTED counts as a new
                        // connection and dispatches value 1.
                        CacheManager.getInstance().isBluetoothConnected = false
                        Logger2.d("$tag onReceive, bluetooth off")
                        EventBus.getDefault().post(BlueToothOnEvent(false))
                    }
                    BluetoothAdapter.STATE_ON -> {
                        Logger2.d("$tag onReceive, bluetooth on")
                        // Turning the adapter on leaves isBluetoothConnected untouched; only a
                        // later connection broadcast sets it.
                        EventBus.getDefault().post(BlueToothOnEvent(true))
                    }
                    else -> {}
                }
            }

            Intent.ACTION_HEADSET_PLUG -> {
                // A missing "state" extra defaults to 0 and is treated as unplugged.
                val plug = intent.getIntExtra("state", 0) == 1
                if (plug) {
                    Logger2.d("$tag onReceive, wiredHeadset plug in")
                    value = 1
                    CacheManager.getInstance().wiredHeadsetPlugged = true
                    event = "event.headsetPlug"
                } else {
                    Logger2.d("$tag onReceive, wiredHeadset plug out")
                    value = 0
                    CacheManager.getInstance().wiredHeadsetPlugged = false
                    event = "event.headsetPlug"
                }
                // Registering for a sticky broadcast replays the current plug state. The cached
                // flag is still updated, but the event is dropped, so only later changes reach the
                // dispatch below.
                if (isInitialStickyBroadcast) {
                    event = null
                    Logger2.d("$tag onReceive, isInitialStickyBroadcast wiredHeadset plug, value=$value, ignore.")
                }
            }
        }
        // Inside run, this is the event name string.
        event?.run {
            Logger2.d("AppService : $this===$value")
            val audioController = AudioController.getInstance()
            audioController.processAudioRouteEventsInScope(this, value)
            EventBus.getDefault().post(HeadsetPlugEvent(this, value))
        }
    }
}
