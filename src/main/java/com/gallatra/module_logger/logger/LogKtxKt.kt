/*
 * Provides two log file helpers. fileSizeChecker reports whether a file has reached 5 MB.
 * oldFileCleaner deletes files in a directory whose names contain an underscore and that were last
 * modified more than 15 days ago. An error on one file is logged and does not stop the others.
 */
@file:JvmName("LogKtxKt")

package com.gallatra.module_logger.logger

import v3.Logger2
import java.io.File

private const val ONE_DAY = 1000 * 60 * 60 * 24  //milliseconds,  ms
private const val LOG_CLEAN_DAYS = 15

private const val MEMORY_LOG_FILE_MAX_SIZE = 1024 * 1024 * 5  //5M， 文件最大大小 MB

fun fileSizeChecker(path: String): Boolean {
    Logger2.info("fileSizeChecker -> $path")
    val file = File(path)
    val size = file.length()
    // A missing file has length 0, so it also returns false.
    if (file.exists() && size >= MEMORY_LOG_FILE_MAX_SIZE) {
        Logger2.info("Log file size is larger than $MEMORY_LOG_FILE_MAX_SIZE bytes, [$size bytes]")
        return true
    } else {
        Logger2.info("Log file size is less than $MEMORY_LOG_FILE_MAX_SIZE bytes, [$size bytes]")
    }
    return false
}

fun oldFileCleaner(path: String) {
    Logger2.info("oldFileCleaner -> $path")
    val file = File(path)
    // 自定义筛选器
    if (!file.isDirectory) return
    // When the path cannot be listed, listFiles gives null and nothing is deleted.
    file.listFiles { _, s ->
        s.contains("_")
    }?.forEach {
        val runCatching = runCatching {
            Logger2.debug("file [${it.name}] ,lastModified: ${it.lastModified()} ,time: ${System.currentTimeMillis()}")
            val lastModified = it.lastModified()
            if (lastModified < System.currentTimeMillis() - LOG_CLEAN_DAYS * ONE_DAY) {
                val delete = it.delete()   //只清15日之前的log文件
                Logger2.info("file [${it.name}] deleted: $delete ,cause too old")
            }
        }
        val exception = runCatching.exceptionOrNull()
        if (exception != null) {
            Logger2.error("file [${it.name}] error: ${exception.message}")
        }
    }
}
