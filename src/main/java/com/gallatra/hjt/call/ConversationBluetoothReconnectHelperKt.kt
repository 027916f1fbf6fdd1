/*
 * Watches the Conversation lifecycle to catch Bluetooth permissions granted while it was paused,
 * then resets the audio route when the headset status is 2. ON_PAUSE records in a per-call helper
 * whether all permissions from ConversationContracts.getBlueToothPermission() are granted.
 * ON_RESUME checks them again and acts only on a false-to-true change. ON_DESTROY clears the
 * record.
 */
@file:JvmName("ConversationBluetoothReconnectHelperKt")

package com.gallatra.hjt.call

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.gallatra.hjt.sdk.AudioController
import com.gallatra.hjt.utils.HeadSetHelper
import v3.Logger2

fun Conversation.setBluetoothReconectHelper() {
    val helper = ConversationBluetoothReconnectHelper()
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        val blueToothPermission = ConversationContracts.getBlueToothPermission()
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                // all() returns true for an empty array, so an empty permission list counts as
                // granted.
                val pass = blueToothPermission.all { permission -> ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED }
                Logger2.i("[setBluetoothReconectHelper] Bluetooth Permission ${blueToothPermission.contentToString()} before pause: $pass")
                helper.bluetoothPermissionState = ConversationBluetoothReconnectHelper.BluetoothPermissionState(pass)
            }

            Lifecycle.Event.ON_RESUME -> {
                // With a null state, before the first pause or after destroy, the resume check is
                // skipped.
                helper.bluetoothPermissionState?.let {
                    var pass = blueToothPermission.all { permission -> ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED }

                    if (!it.pass && pass) {
                        Logger2.d("[setBluetoothReconectHelper] permission changed from false -> true")
                        val headsetStatue = HeadSetHelper.getHeadSetStatus(this)
                        Logger2.d("[setBluetoothReconectHelper] headsetStatue: $headsetStatue")
                        if (headsetStatue == 2) {
                            // 如果当前是蓝牙耳机，重置音频
                            AudioController.getInstance().resetAudioRoute()
                            restartAudio()
                        }
                        // The stored state changes here only on a false-to-true change; any other
                        // result leaves it as it is until the next ON_PAUSE overwrites it.
                        helper.bluetoothPermissionState = ConversationBluetoothReconnectHelper.BluetoothPermissionState(pass)
                    }
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                helper.bluetoothPermissionState = null
            }

            else -> Unit
        }
    })
}
