/*
 * Runs the log cleanup as a WorkManager job. doWork calls cleanLog, which resolves the log
 * directory from the app context and passes it to oldFileCleaner. Any exception thrown along the
 * way becomes a failed result, and normal completion becomes success.
 */
package com.gallatra.hjt.works

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.gallatra.module_logger.logger.Cons
import com.gallatra.module_logger.logger.LogDirResolver
import com.gallatra.module_logger.logger.oldFileCleaner
import v3.Logger2
import java.util.Date

class LogCleanWorker(
    private val appContext: Context,
    workProgress: WorkerParameters
) : Worker(appContext, workProgress) {

    private fun cleanLog() {
        Logger2.info("日志清理任务 开始 ${Date()}")
        val path = LogDirResolver.getDirPath(appContext, Cons.LOG_FILE_DIR)
        // The !! makes a null directory path throw, and doWork reports that as failure.
        oldFileCleaner(path!!)
    }

    override fun doWork(): Result {
        val result = runCatching {
            cleanLog()
        }
        if (result.isFailure) {
            Logger2.error("日志清理任务 失败 ${Date()}")
            return Result.failure()
        }
        if (result.isSuccess) {
            Logger2.info("日志清理任务 成功 ${Date()}")
            return Result.success()
        }
        return Result.success()
    }
}
