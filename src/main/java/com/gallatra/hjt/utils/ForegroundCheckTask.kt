/*
 * Reports whether this app's package is listed in a process that the system marks as foreground.
 */
package com.gallatra.hjt.utils

import android.app.ActivityManager
import android.content.Context

object ForegroundCheckTask {

    fun isAppForeground(context: Context): Boolean {
        // A missing service or a null process list both give false.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        if (activityManager == null) {
            return false
        };
        val appProcesses = activityManager.runningAppProcesses ?: return false

        val packageName = context.packageName
        for (appProcess in appProcesses) {
            // Only exact IMPORTANCE_FOREGROUND counts, so visible or service importance falls
            // through to false.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (pkg in appProcess.pkgList) {//遍历该进程中所有包名
                    if (pkg == packageName) {
                        return true
                    }
                }
            }
        }
        return false
    }

}
