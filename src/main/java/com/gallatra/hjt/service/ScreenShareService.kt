package com.gallatra.hjt.service

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.hardware.display.DisplayManager
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.Display
import androidx.core.app.NotificationCompat
import com.gallatra.hjt.sdkfw.EVSDK
import v3.Logger2

/**
 * Foreground service of type mediaProjection that holds the screen share: the system lets an app
 * capture the screen only while one runs. Conversation starts it with the screen-capture consent
 * (EXTRA_CONSENT, the capture intent's result); it starts sharing through the SDK with the content
 * audio (AudioRecorder). Conversation stops it when the sharing ends; capture and audio end with it.
 */
class ScreenShareService : Service() {

    private var projection: MediaProjection? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger2.f("ScreenShareService start")
        val notification = NotificationCompat.Builder(this, "floatNotification")
            .setSmallIcon(applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_sys_phone_call)
            .setContentTitle(applicationInfo.loadLabel(packageManager).toString())
            .setOngoing(true)
            .setSilent(true)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        val consent = intent?.getParcelableExtra<Intent>(EXTRA_CONSENT) ?: return START_NOT_STICKY
        val media = getSystemService(MediaProjectionManager::class.java).getMediaProjection(Activity.RESULT_OK, consent)
        projection = media
        val display = getSystemService(DisplayManager::class.java).getDisplay(Display.DEFAULT_DISPLAY)
        EVSDK.getInstance().appService.startScreenShare(this, media, display, Handler(Looper.getMainLooper()))
        media?.let { AudioRecorder().apply { initAudioRecord(it) }.startRecord() }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        Logger2.f("ScreenShareService stop")
        AudioRecorder().stopRecord()
        projection?.stop()
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    companion object {
        /** The Intent the screen-capture consent returned. */
        const val EXTRA_CONSENT = "consent"

        private const val NOTIFICATION_ID = 1112
    }
}
