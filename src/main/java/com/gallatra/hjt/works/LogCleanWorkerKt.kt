/*
 * Lazily builds two WorkManager requests for LogCleanWorker, each created on first access and then
 * reused. One is a one-time run. The other repeats every 24 hours and only runs while the device
 * is charging.
 */
@file:JvmName("LogCleanWorkerKt")

package com.gallatra.hjt.works

import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import java.util.concurrent.TimeUnit

val cleanRequestOneTime: OneTimeWorkRequest by lazy {
    val requestOneTime = OneTimeWorkRequest.Builder(
        LogCleanWorker::class.java
    ).build()
    requestOneTime
}

val cleanLogsWorkRequest: PeriodicWorkRequest by lazy {
    val request =
        PeriodicWorkRequestBuilder<LogCleanWorker>(
            24,
            TimeUnit.HOURS
        )
            // Additional configuration
            .setConstraints(
                Constraints.Builder()
                    .setRequiresCharging(true)
                    .build()
            )
            .build()
    request
}
