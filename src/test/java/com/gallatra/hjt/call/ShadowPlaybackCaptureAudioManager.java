package com.gallatra.hjt.call;

import android.media.AudioManager;
import android.media.audiopolicy.AudioPolicy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

/**
 * As the system's audio service does for an app holding the screen-capture consent: it registers
 * the app's playback-capture policy (Robolectric's audio service answers no registration).
 */
@Implements(AudioManager.class)
public class ShadowPlaybackCaptureAudioManager extends ShadowAudioManager {

    @Implementation
    protected static int registerAudioPolicyStatic(AudioPolicy policy) {
        policy.setRegistration("playback-capture");
        return AudioManager.SUCCESS;
    }
}
