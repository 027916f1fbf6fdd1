/*
 * Wraps the constructor of AudioPlaybackCaptureConfiguration.Builder for a given MediaProjection.
 * The annotation restricts callers to API 29 (Q) or later.
 */
package com.gallatra.hjt.service;

import android.media.AudioPlaybackCaptureConfiguration;
import android.media.projection.MediaProjection;
import android.os.Build;

import androidx.annotation.RequiresApi;

public final class AudioPlaybackCaptureBuilderFactory {
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static AudioPlaybackCaptureConfiguration.Builder createPlaybackCaptureBuilder(MediaProjection media) {
        return new AudioPlaybackCaptureConfiguration.Builder(media);
    }
}
