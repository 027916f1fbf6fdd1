package com.gallatra.hjt.api

import com.gallatra.module_router.ServiceProviderModel
import v3.Logger2

/**
 * Receives the location updates of LocationService. The location module uploads positions
 * itself (ILocationService.enableUploadLocation); the app keeps the newest fix and how many
 * arrived, for whoever needs the current position.
 */
object LocationReport {

    @Volatile
    var latestLocation: ServiceProviderModel.LocationInfo? = null
        private set

    @Volatile
    var reportCount: Long = 0
        private set

    @JvmStatic
    fun reportLocation(info: ServiceProviderModel.LocationInfo) {
        latestLocation = info
        reportCount++
        Logger2.info("reportLocation #$reportCount (${info.latitude}, ${info.longitude}) from ${info.provider}")
    }
}
