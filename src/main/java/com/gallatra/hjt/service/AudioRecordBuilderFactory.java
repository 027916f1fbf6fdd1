/*
 * Returns a fresh AudioRecord.Builder; the annotation restricts callers to API 23 (M) or later.
 */
package com.gallatra.hjt.service;

import android.media.AudioRecord;
import android.os.Build;

import androidx.annotation.RequiresApi;

public final class AudioRecordBuilderFactory {

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static AudioRecord.Builder createAudioRecordBuilder() {
        return new AudioRecord.Builder();
    }
}
