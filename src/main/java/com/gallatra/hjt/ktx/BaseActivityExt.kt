/*
 * Activity helpers for ringtone playback on a BaseActivity's player, toasts on the UI thread, and
 * picking the storage read permission by API level.
 */
package com.gallatra.hjt.ktx

import android.Manifest
import android.app.Activity
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import androidx.annotation.StringRes
import com.gallatra.hjt.R
import com.gallatra.hjt.base.BaseActivity
import com.gallatra.hjt.sdk.AudioController
import com.gallatra.hjt.utils.ToastUtils
import java.io.FileInputStream
import v3.Logger2

/**
 * S_V2 is API 32, so this is true on API 33 and above.
 */
private val isSDKMin33: Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2


fun BaseActivity.startRinging() {
    runCatching {
        Logger2.debug("Start Ringing")
        val mRingSoundFile = AudioController.getInstance().getFileDir() + "/ringtone.wav"
        Logger2.info("mRingSoundFile : $mRingSoundFile")
        // The bundled sound is copied to a file first, so the player can read it through a file
        // descriptor.
        AudioController.getInstance().copyResourceToFile(R.raw.linphone_chat_message,mRingSoundFile)

        mRingerPlayer.apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            // Player errors are logged here; the outer runCatching covers failures while copying
            // the file.
            runCatching {
                if (mRingSoundFile.startsWith("content://")) {
                    setDataSource(this@startRinging, Uri.parse(mRingSoundFile))
                } else {
                    this@startRinging.fis = FileInputStream(mRingSoundFile)
                    // use closes the stream once setDataSource returns, which the player allows
                    // for file descriptor sources.
                    this@startRinging.fis?.use { fis -> setDataSource(fis.fd) }
                }
                prepare()
                isLooping = true
                start()
            }.onFailure {
                Logger2.error("Cannot set ringtone : $it")
            }
        }
    }.onFailure {
        Logger2.error("cannot handle incoming call : $it")
    }
}

fun BaseActivity.stopRinging() {
    mRingerPlayer.apply {
        Logger2.info(" stopRinging() ")
        if (isPlaying) {
            stop()
        }
        reset()
        // After release, this player instance cannot be used for further playback.
        release()
    }
}

fun Activity.toast(msg :String?) {
    // A null message shows nothing; both toasts post to the UI thread, so they can be called from
    // any thread.
    msg?.let {
        runOnUiThread {
            ToastUtils.showText(this,msg)
        }
    }
}

fun Activity.toast(@StringRes msgId :Int) {
    runOnUiThread {
        ToastUtils.showRes(this,msgId)
    }
}

val permissionStorageName: String get() {
    return if (!isSDKMin33) {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }else {
        Manifest.permission.READ_MEDIA_IMAGES
    }
}

fun isSDKMin33() :Boolean{
    return isSDKMin33
}
