/*
 * Classifies audio output and returns 1 for a wired headset, 2 for connected Bluetooth A2DP, -1
 * when there is no Bluetooth adapter, and -2 otherwise. Wired is checked first and wins. Positive
 * results are written to CacheManager as true and never reset to false here. An enabled adapter
 * posts a BlueToothOnEvent on EventBus before A2DP is checked.
 */
package com.gallatra.hjt.utils

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.event.BlueToothOnEvent
import org.greenrobot.eventbus.EventBus
import v3.Logger2

object HeadSetHelper {

    @JvmStatic
    fun getHeadSetStatus(context: Context): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audioManager.isWiredHeadsetOn) {

            CacheManager.getInstance().setWiredHeadsetOn(true)

            Logger2.info("headset connected")

            //有线耳机
            return 1
        }

        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null) {
            Logger2.info("No bluetooth device")

            return -1
        }

        // A disabled adapter skips both the event and the A2DP check and returns -2.
        if(bluetoothAdapter.isEnabled) {

            EventBus.getDefault().post(BlueToothOnEvent(true))

            val headSet = kotlin.run {
                // On API 31 and later the runtime permission is BLUETOOTH_CONNECT, on older levels
                // BLUETOOTH. The value is true when the permission is denied.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val denied = ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                    Logger2.info("check bluetooth permission , sdk >=31 ,"+denied)
                    denied
                } else {
                    val denied = ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.BLUETOOTH
                    ) != PackageManager.PERMISSION_GRANTED
                    Logger2.info("check bluetooth permission , sdk < 32 ,"+denied)
                    denied
                }

                // Denial forces -1 so the profile query, which on API 31+ needs BLUETOOTH_CONNECT,
                // is never made.
                val profileA2dpConnectionState = if (permission) -1
                else bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP)
                //蓝牙
                if (profileA2dpConnectionState == BluetoothProfile.STATE_CONNECTED) {
                    Logger2.info("a2dp connected")
                    return@run 2
                }
                return@run -1
            }
            // The inner -1 is only a local sentinel. A denied permission or a disconnected A2DP
            // profile ends at -2, not at the outer -1.
            if (headSet != -1) {
                CacheManager.getInstance().setBluetoothHeadsetOn(true)
                return 2
            }
        }
        return -2
    }

}
