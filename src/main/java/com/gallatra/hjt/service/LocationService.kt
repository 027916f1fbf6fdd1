/*
 * On creation it goes to the foreground with a notification (API 26 and up), registers a listener
 * that reports each location and posts it as a sticky event, then starts updates. onDestroy undoes
 * this in reverse. Clients bind, get the instance from LocationServiceBinder.getService, and call
 * the delegating methods.
 */
package com.gallatra.hjt.service

import org.greenrobot.eventbus.EventBus

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Binder
import android.os.IBinder
import androidx.annotation.RequiresApi
import com.gallatra.hjt.GallaTra
import com.gallatra.hjt.R
import com.gallatra.hjt.api.LocationReport
import com.gallatra.module_router.RouteManager
import com.gallatra.module_router.ServiceProviderModel
import v3.Logger2

/**
 * Foreground service that forwards location updates to LocationReport and EventBus (sticky). Every call
 * goes through localService?, so a null localService makes calls do nothing and
 * checkLocationPermission return false.
 */
class LocationService : Service() {
    /**
     * One binder per service instance; every onBind returns this same object.
     */
    private val binder = LocationServiceBinder()

    override fun onCreate() {
        Logger2.f("onCreate")
        super.onCreate()

        // Notification.Builder with a channel id requires API 26; below that the service runs
        // without a foreground notification.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            sendNotification()
        }

        // Registered before startLocationUpdate so the first update already finds the listener.
        addLocationListener {
            Logger2.f("onlocation update -> $it")
            LocationReport.reportLocation(it)
            // Sticky, so subscribers that register later still receive the most recent location.
            EventBus.getDefault().postSticky(it)
        }

        startLocationUpdate()
    }

    @RequiresApi(android.os.Build.VERSION_CODES.O)
    private fun sendNotification() {
        val context = this
        val icon =
            BitmapFactory.decodeResource(
                this.resources,
                R.drawable.app_icon
            )

        // On S and newer the PendingIntent gets FLAG_IMMUTABLE, because a mutability flag is
        // required there; older versions get FLAG_UPDATE_CURRENT instead. The two flags are never
        // combined.
        val previousFlag =
             if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

        ServiceUtils.reset()
        val notification =
            Notification.Builder(context, "floatNotification")
                .setLargeIcon(icon)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle("后台定位中").setContentText("定位中")
                .setContentIntent(PendingIntent.getActivity(context, FLOAT_NOTIFICATION_ID, Intent(context, GallaTra::class.java).apply {
                    // NEW_TASK is required when starting an activity from a service.
                    // REORDER_TO_FRONT brings an existing GallaTra activity forward.
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK}, previousFlag))
                .build()

        // FLOAT_NOTIFICATION_ID serves as both the notification id and the PendingIntent request
        // code above.
        startForeground(FLOAT_NOTIFICATION_ID, notification)
    }

    override fun onBind(intent: Intent): IBinder {
        Logger2.f("onBind")
        return binder
    }

    override fun onRebind(intent: Intent?) {
        Logger2.f("onRebind")
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger2.f("onStartCommand")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        Logger2.f("onDestroy")
        // Updates stop before listeners are removed, so no update arrives at a half-cleared
        // listener set.
        stopLocationUpdate()
        removeAllLocationInfoListener()
        super.onDestroy()
    }

    fun addLocationListener(callBack: (ServiceProviderModel.LocationInfo) -> Unit) {
        Logger2.f("addLocationListener")
        RouteManager.instance.localService?.addLocationInfoListener(callBack)
    }

    fun checkLocationPermission():Boolean{
        Logger2.f("checkLocationPermission")
        return RouteManager.instance.localService?.checkLocationPermission() ?: false
    }
    fun disableUploadLocation() {
        Logger2.f("disableUploadLocation")
        RouteManager.instance.localService?.disableUploadLocation()
    }

    fun enableUploadLocation() {
        Logger2.f("enableUploadLocation")
        RouteManager.instance.localService?.enableUploadLocation()
    }

    /**
     * Both branches return the same value; the only difference is that a null result gets logged.
     */
    fun getLatestLocation(): ServiceProviderModel.LocationInfo? {
        val location = RouteManager.instance.localService?.getLatestLocation()
        if (location != null) {
            return location
        }
        Logger2.f("getLatestLocation -> ${location}")
        return location
    }

    fun removeAllLocationInfoListener() {
        Logger2.f("removeLocationListener")
        RouteManager.instance.localService?.removeAllLocationInfoListener()
    }

    fun startLocationUpdate() {
        Logger2.f("startLocationUpdate")
        RouteManager.instance.localService?.startLocationUpdate()
    }

    fun stopLocationUpdate() {
        Logger2.f("stopLocationUpdate")
        RouteManager.instance.localService?.stopLocationUpdate()
    }

    companion object {
        val FLOAT_NOTIFICATION_ID = 1110
    }

    /**
     * Returned from onBind; getService gives bound clients direct access to this service instance.
     */
    inner class LocationServiceBinder : Binder() {
        fun getService(): LocationService {
            return this@LocationService
        }
    }
}
