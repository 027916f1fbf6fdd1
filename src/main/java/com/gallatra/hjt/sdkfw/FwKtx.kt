/*
 * Sets up, as Application extensions, logging, a custom crash handler that forwards uncaught
 * exceptions to AliHaAdapter, router initialisation and a switch that turns logging on or off.
 */
package com.gallatra.hjt.sdkfw

import android.app.Application
import com.alibaba.ha.adapter.AliHaAdapter
import com.gallatra.module_logger.logger.CrashHandler
import com.gallatra.module_logger.logger.LogDirResolver
import com.gallatra.module_router.RouteManager
import v3.Logger2
import java.text.SimpleDateFormat
import java.util.Date

fun Application.initLogger() {
    LogDirResolver._init_(this)
    CrashHandler.setCustomCrashHandler()
    CrashHandler.setUnCaughtCallBack { _, e ->
        try {
            // hh is the 12-hour clock, so the timestamp has no AM/PM marker.
            val date =
                SimpleDateFormat("yyyy_MM_dd_hh_mm_ss").format(Date())
            // Throwables without a message are only logged, not reported.
            if (e?.message != null) {
                AliHaAdapter.getInstance()
                    .reportCustomError(RuntimeException("custom error: data: ${date}ex: ${e.message}"))
            }
            Logger2.info("Throwable : $e")
        } catch (e: Throwable) {
            // failures while reporting a crash are ignored
        }
    }
}
fun Application.initRouterManager(){
    RouteManager.instance.init(this)
}

fun Application.openLog(open:Boolean) =   Logger2.openLog(open)
