/*
 * Builds the ongoing-meeting notification from the cached peer and puts the service in the
 * foreground with it, which keeps it running while the call screen is away; onDestroy takes the
 * notification down again.
 */
package com.gallatra.hjt.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.gallatra.hjt.cache.CacheManager
import v3.Logger2

/**
 * Foreground service that keeps the meeting alive while the call screen is in the background
 * (started/stopped by FloatServiceKtx). It shows the ongoing-meeting notification in the
 * "floatNotification" channel (created by EVSDK.initPrivacy); tapping it brings the app back.
 */
class MeetingWindowService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger2.f("MeetingWindowService start")
        val label = applicationInfo.loadLabel(packageManager).toString()
        val peer = CacheManager.getInstance().getPeer()
        // Null when the package has no launch activity; the notification is then built without a
        // tap action.
        val open = packageManager.getLaunchIntentForPackage(packageName)?.let {
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val notification = NotificationCompat.Builder(this, "floatNotification")
            .setSmallIcon(applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_sys_phone_call)
            .setContentTitle(label)
            .setContentText(peer?.let { "${it.name} ${it.number}" } ?: "")
            .setOngoing(true)
            .setSilent(true)
            .setContentIntent(open)
            .build()
        // The typed startForeground exists from API 29; there the service also declares that it
        // uses the microphone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        // The service is not recreated if the system kills it; only a new start brings it back.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        Logger2.f("MeetingWindowService stop")
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    companion object {
        private const val NOTIFICATION_ID = 1111
    }
}
