package com.gallatra.hjt.works

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import v3.Logger2

object WorkRegister {

    private val cleanLogTag = "cleanLogTag"

    fun enqueueWork(context:Context){
        val workManger = WorkManager.getInstance(context)
        // KEEP leaves any job already scheduled under this name in place, so calling this on every
        // start does not restart the 24-hour period.
        @Suppress("BlockingMethodInNonBlockingContext")
        workManger.enqueueUniquePeriodicWork(
            cleanLogTag,
            ExistingPeriodicWorkPolicy.KEEP,
            cleanLogsWorkRequest
        )
        Logger2.info("WorkRegister enqueueWork [$cleanLogTag]")
    }

}
