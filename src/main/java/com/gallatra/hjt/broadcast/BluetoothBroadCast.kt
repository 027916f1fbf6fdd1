/*
 * Reacts to SCO audio state broadcasts. When SCO is disconnected or connecting and CacheManager's
 * speakerMode is 0x04, it asks AudioController to update the speaker route.
 */
package com.gallatra.hjt.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.sdk.AudioController
import v3.Logger2

class BluetoothBroadCast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra yields -100, which matches neither checked state, so the broadcast is
        // ignored.
        val extraBluetooth =
            intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -100)
        Logger2.d("registerBluetoothBroadCast : $extraBluetooth，getSpeakerMode ： ${CacheManager.getInstance().speakerMode}")

        if (extraBluetooth == AudioManager.SCO_AUDIO_STATE_DISCONNECTED ||
            extraBluetooth == AudioManager.SCO_AUDIO_STATE_CONNECTING) {
            // Any other speakerMode leaves the route alone.
            if (CacheManager.getInstance().speakerMode == 0x04) {
                AudioController.getInstance()
                    .updateSpeakerRoute()
            }
        }
    }
}
