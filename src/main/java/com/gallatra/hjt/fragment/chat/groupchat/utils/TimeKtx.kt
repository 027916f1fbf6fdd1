/*
 * Parses UTC timestamp text of the form yyyy-MM-dd'T'HH:mm:ss.SSS into epoch milliseconds through
 * a String extension in the companion object, using one shared SimpleDateFormat pinned to UTC. Any
 * parse failure is logged and replaced by the current time.
 */
package com.gallatra.hjt.fragment.chat.groupchat.utils

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class TimeKtx {

    companion object {

        private const val TAG = "TimeKtx"

        private const val DATE_FORMATE_UTC: String = "yyyy-MM-dd'T'HH:mm:ss.SSS"


        private val format = SimpleDateFormat(DATE_FORMATE_UTC).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        fun String.getDateFromUtc(): Long {

            // Logs the current instant rendered in UTC, not the input string.
            Log.d(TAG, "getDateFromUtc:  ${format.format(Date())}")
            (kotlin.runCatching {
                format.parse(this)?.time
            }).apply {
                this.exceptionOrNull()?.let {
                    Log.e(TAG, "getDateFromUtc: onFailure ${it.message}")
                }
                this.onSuccess {
                    Log.d(TAG, "getDateFromUtc: onSuccess $it")
                }
                // A thrown exception or a null parse both fall back to System.currentTimeMillis(),
                // so input like "abc" yields the current time.
                return this.getOrNull() ?: System.currentTimeMillis()

            }

        }
    }

}
