/*
 * Gives a static factory for an AudioFocusRequest.Builder set to the given focus type.
 */
package com.gallatra.hjt.sdk;

import android.media.AudioFocusRequest;

public final class AudioFocusHelper {
    public static AudioFocusRequest.Builder createBuilder(int focus) {
        return new AudioFocusRequest.Builder(focus);
    }
}
