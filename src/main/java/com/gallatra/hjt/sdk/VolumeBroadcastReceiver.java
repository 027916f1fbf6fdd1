/*
 * Turns system volume-change broadcasts for the voice-call stream into up or down notices for the
 * audio controller, but only while the cache reports a call as active and holds an active call
 * object.
 */
package com.gallatra.hjt.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.gallatra.hjt.cache.CacheManager;

public class VolumeBroadcastReceiver extends BroadcastReceiver {

    /**
     * Starts at 1, so the first qualifying broadcast counts as a raise whenever the call volume is
     * above 1; a volume of 4 gives true.
     */
    private int lastVolume = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!CacheManager.getInstance().isCallActive()) {
            return;
        }

        if (CacheManager.getInstance().getActiveCall() == null) {
            return;
        }

        // Only react to volume changes of the voice call stream
        if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())
                && (intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
                == AudioManager.STREAM_VOICE_CALL)) {
            int currentVolume = AudioController.getInstance().getCallVolume();
            AudioController.getInstance().onVolumeChanged(lastVolume < currentVolume);
            // Stored after the notice so the next broadcast compares against this level; an
            // unchanged level reports false, the same as a decrease.
            lastVolume = currentVolume;
        }

    }
}
