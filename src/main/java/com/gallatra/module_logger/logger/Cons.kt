/*
 * Holds the names of the log directory and the log files.
 */
package com.gallatra.module_logger.logger

class Cons {
    companion object {
        //日志文件夹名称
        val LOG_FILE_DIR: String = "log"

        //日志文件名称
        val LOG_FILE = "App-log"

        //日志文件后缀
        val LOG_FILE_EXT = ".log"

        //日志文件名称
        val LOG_FILE_NAME: String = LOG_FILE + LOG_FILE_EXT

        //崩溃日志文件名称
        const val LOG_CRASH_FILE_NAME = "App-crash-log.log"

        /**
         * ${1} appends the digit 1 after the extension, giving "App-crash-log.log1".
         */
        val LOG_CRASH_FILE_NAME1 = "$LOG_CRASH_FILE_NAME${1}"

    }

}
