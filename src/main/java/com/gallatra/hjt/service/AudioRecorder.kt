/*
 * Captures other apps' media and game playback audio through a MediaProjection on Android Q and
 * newer, as 48 kHz mono 16-bit PCM, and hands each buffer read to the SDK's
 * appService.allocateFrame on a background thread. The recorder and buffer size live in the
 * companion object, so all instances share one AudioRecord. initAudioRecord must run first.
 * startRecord reads until the recorder leaves the recording state. pauseRecord stops it but keeps
 * it. stopRecord turns content audio off and releases the recorder, so a later startRecord does
 * nothing until initAudioRecord runs again.
 */
package com.gallatra.hjt.service

import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioPlaybackCaptureConfiguration
import android.media.AudioRecord
import android.media.projection.MediaProjection
import android.util.Log
import com.gallatra.hjt.sdkfw.EVSDK
import kotlin.concurrent.thread
import v3.Logger2

class AudioRecorder {
    companion object {
        private const val AUDIO_SAMPLE_RATE = 48000

        private const val AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO
        private const val AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT

        /**
         * Set by initAudioRecord; serves both as the recorder's buffer size and as the size of
         * each read chunk in startRecord.
         */
        private var bufferSizeInBytes = 0

        /**
         * Companion-level, so the recorder is shared by every AudioRecorder instance; null before
         * init, below Q, and after stopRecord succeeds.
         */
        private var audioRecord: AudioRecord? = null
    }

    /**
     * Lint's permission check is suppressed, so the caller must already hold audio-recording
     * permission before this builds the recorder.
     */
    @SuppressLint("MissingPermission")
    fun initAudioRecord(mediaProjection: MediaProjection) {

        // Playback capture needs API 29; on older devices nothing is built and audioRecord stays
        // null, so startRecord and stopRecord do nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            Logger2.f("initAudioRecord()")

            EVSDK.getInstance().appService.enableContentAudio(true)
            // Only playback tagged USAGE_MEDIA or USAGE_GAME is captured; other usages are not
            // recorded.
            val config = AudioPlaybackCaptureConfiguration.Builder(mediaProjection)
                .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                .addMatchingUsage(AudioAttributes.USAGE_GAME).build()

            val audioFormat = AudioFormat.Builder()
                .setEncoding(AUDIO_ENCODING)
                .setChannelMask(AUDIO_CHANNEL)
                .setSampleRate(AUDIO_SAMPLE_RATE).build()

            // Platform minimum for 48000 Hz mono 16-bit, where each frame takes 2 bytes; the same
            // value is passed to the builder below.
            bufferSizeInBytes = AudioRecord.getMinBufferSize(
                AUDIO_SAMPLE_RATE,
                AUDIO_CHANNEL,
                AUDIO_ENCODING
            )

            audioRecord = AudioRecord.Builder()
                .setAudioFormat(audioFormat)
                .setAudioPlaybackCaptureConfig(config)
                .setBufferSizeInBytes(bufferSizeInBytes).build()
        }
    }

    fun pauseRecord() {
        Logger2.f("pauseRecord()")

        // Stop without release: the recorder stays usable for a later startRecord, and the reading
        // thread's loop ends because recordingState leaves RECORDING.
        audioRecord?.stop()
    }

    fun startRecord() {
        Logger2.f("startRecord()")

        if (audioRecord != null) {
            // Exceptions from startRecording, buffer allocation or thread creation are logged
            // instead of propagating to the caller.
            runCatching {
                audioRecord?.startRecording()

                // One array is overwritten by every read and passed again to allocateFrame each
                // time.
                val audioArray: ByteArray = ByteArray(bufferSizeInBytes)
                thread(start = true) {
                    // Locks on the AudioRecord class object, so a thread from a second startRecord
                    // call waits until the first loop has exited.
                    synchronized(AudioRecord::class.java) {
                        // Local snapshot: if stopRecord later nulls the field, this loop keeps its
                        // own reference and ends through the state check.
                        val recorder = audioRecord
                        while (recorder != null && recorder.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                            val read = recorder.read(audioArray, 0, bufferSizeInBytes)
                            // Negative results are error codes and are dropped; a zero-length read
                            // is still forwarded.
                            if (read >= 0) {
                                //allocateFrame
                                Log.d("AudioRecord", "startRecord: allocateFrame read = $read")
                                EVSDK.getInstance().appService.allocateFrame(
                                    recorder.channelCount,
                                    recorder.sampleRate,
                                    audioArray,
                                    read
                                )
                            }
                        }
                    }
                }
            }.onFailure {
                Logger2.b("error in startRecord ${it.message}")
            }
        }
    }

    fun stopRecord() {
        Logger2.f("stopRecord()")

        if (audioRecord != null) {
            // Content audio is disabled before stop and release, even if those then throw.
            EVSDK.getInstance().appService.enableContentAudio(false)
            runCatching {
                audioRecord?.stop()
                audioRecord?.release()
                // Reached only if stop and release succeed; if either throws, audioRecord stays
                // non-null.
                audioRecord = null
            }.onFailure {
                Logger2.b("stopRecord error: ${it.message}$it")
            }
        }

    }
}
