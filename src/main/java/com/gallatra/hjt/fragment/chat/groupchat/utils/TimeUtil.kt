/*
 * Turns timestamps into chat display text: UTC strings become epoch millis, a gap between two
 * instants becomes an optional date prefix plus the end time, an instant becomes a yesterday,
 * weekday or date label followed by HH:mm, and durations become hour, minute and second text.
 * Formatters are created per call in the default locale, and Calendar works in the default zone.
 * The init block reads three string resources from GlobalCache's context the first time the object
 * is touched, so that context must be ready before any member is used.
 */
package com.gallatra.hjt.fragment.chat.groupchat.utils

import android.content.Context
import android.text.format.DateUtils
import android.util.Log
import com.gallatra.hjt.R
import com.gallatra.hjt.fragment.chat.groupchat.utils.TimeKtx.Companion.getDateFromUtc
import com.gallatra.hjt.sdkfw.GlobalCache
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import v3.Logger2

object TimeUtil {
    @JvmStatic
    fun getDateTime(time: String): Long {
        return time.getDateFromUtc()
    }
    /**
     * Assigned once in init from string resources.
     */
    private val day: String
    private val hour: String
    private val minute: String
    private const val YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"

    private fun returnTime(): String {
        val t = SimpleDateFormat(YYYY_MM_DD_HH_MM_SS, Locale.getDefault())
        return t.format(Date())
    }

    @JvmStatic
    fun getTime(endTimes: Long, startTime: Long): String? {
        var endTime = endTimes
        var d1 = Date(endTime)
        var d2 = Date(startTime)
        // 定义并进行时间日期格式化
        val simpleDateFormat = SimpleDateFormat(YYYY_MM_DD_HH_MM_SS, Locale.getDefault())
        // Formatting and then reparsing drops the milliseconds, so diff is measured at
        // whole-second precision.
        val dateStr = simpleDateFormat.format(d1)
        var dateStrStart = simpleDateFormat.format(d2)
        try {
            d1 = simpleDateFormat.parse(dateStr)
            d2 = simpleDateFormat.parse(dateStrStart)
            val diff = d1.time - d2.time
            // min is the total gap in whole minutes. For 3,725,000 ms
            // (1h2m5s): min 62.
            val min = diff / DateUtils.MINUTE_IN_MILLIS
            Log.i("TimeUtil : ", "min : $min")
            // A gap under 1 minute returns null, including negative gaps.
            if (min < 1) {
                return null
            } else {
                // Index 11 is where the hour field starts in the 19-character yyyy-MM-dd HH:mm:ss
                // text, so this keeps HH:mm:ss of the end time.
                dateStrStart = dateStr.substring(11)
            }
        } catch (e: Exception) {
            Logger2.log("Exception : $e")
            return null
        }
        // The date prefix is chosen by comparing the end time with now, not with startTime.
        val day = getDay(dateStr)
        return if (null != day) (day + " "
                + dateStrStart) else dateStrStart
    }

    // returns yyyy-MM-dd, MM-dd (e.g. 06-01) or null
    private fun getDay(timeStr: String): String? {
        // 得到当前时间
        val time = returnTime()
        try {
            val format: DateFormat = SimpleDateFormat(YYYY_MM_DD_HH_MM_SS, Locale.getDefault())
            val date = format.parse(time)
            val date1 = format.parse(timeStr)

            // 当前时间与指定时间相差多少天
            val day = (date.time - date1.time) / DateUtils.DAY_IN_MILLIS
            // Characters 0 to 9 are yyyy-MM-dd; characters 5 to 9 are MM-dd.
            return if (day >= 365) {
                timeStr.substring(0, 10)
            } else if (day in 1..364) {
                timeStr.substring(5, 10)
            } else {
                null
            }
        } catch (e: Exception) {
            Logger2.log("Exception : $e")
            return null
        }
    }

    /**
     * @param context not null
     * @param milliseconds time
     * @param abbreviate not used
     * @return yesterday, 星期几 or year-month-day, followed by HH:mm
     */
    @JvmStatic
    fun getTimeShowString(context: Context, milliseconds: Long, abbreviate: Boolean): String {
        val date = Date(milliseconds)
        val now = Date()
        // Zeroing the time fields leaves the local midnight that starts today; yesterday starts
        // one day length earlier.
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        val today = cal.time
        val yesterday = Date(today.time - DateUtils.DAY_IN_MILLIS)
        // A time today or later gets an empty label, so the result begins with a space before
        // HH:mm.
        val value: String = if (!date.before(today)) { // 今天
            if (abbreviate) {
                ""
            } else {
                ""
            }
        } else if (!date.before(yesterday)) { // 昨天
            if (abbreviate) {
                context.getString(R.string.chat_time_holder_side_yesterday)
            } else {
                context.getString(R.string.chat_time_holder_side_yesterday)
            }
        } else if (isSameWeekDates(date, now)) { // 同一周，返回星期几
            if (abbreviate) {
                getWeekOfDate(context, date)
            } else {
                getWeekOfDate(context, date)
            }
        } else { // 其他，返回yyyy-MM-dd
            if (abbreviate) {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            } else {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            }
        }
        return (value + " "
                + SimpleDateFormat("HH:mm", Locale.getDefault()).format(date))
    }

    /**
     * Integer-divides to whole seconds, raises anything under one second to 1, then appends only
     * the nonzero parts: 61,000 ms gives 1分1秒, 3,600,000 ms gives 1小时, 500 ms gives 1秒.
     */
    fun getElapseTimeForShow(milliseconds: Int): String {
        val builder = StringBuilder()
        var tmp = milliseconds / 1000
        if (tmp < 1) tmp = 1 // 最小1s
        val hour = tmp / 3600
        if (hour != 0) {
            builder.append(hour)
                .append("小时")
        }
        tmp -= hour * 3600
        val minute = tmp / 60
        if (minute != 0) {
            builder.append(minute)
                .append("分")
        }
        tmp -= minute * 60
        if (tmp != 0) {
            builder.append(tmp)
                .append("秒")
        }
        return builder.toString()
    }

    fun getNow(): Int {
        // Current epoch time in whole seconds, narrowed to Int.
        return (Date().time / 1000).toInt()
    }

    /**
     * The period label follows the 24-hour hour, and the ranges cover 0 to 23. Before noon KK
     * prints hours 00 to 11; from noon hh prints a 12-hour clock, so 13:05 becomes the afternoon
     * label plus 01:05 and 00:30 becomes the first label plus 00:30.
     */
    fun getTodayTimeBucket(context: Context, date: Date): String {
        val cal = Calendar.getInstance()
        cal.time = date
        val sdf: DateFormat = SimpleDateFormat("KK:mm", Locale.getDefault())
        val sdf2: DateFormat = SimpleDateFormat("hh:mm", Locale.getDefault())
        val hourOfDay = cal[Calendar.HOUR_OF_DAY]
        var str = ""
        when (hourOfDay) {
            in 0..4 -> str = context.getString(R.string.chat_time_holder_lawn) + sdf.format(date)
            in 5..11 -> str = context.getString(R.string.chat_time_holder_morning) + sdf.format(date)
            in 12..17 -> str = context.getString(R.string.chat_time_holder_afternoon) + sdf2.format(date)
            in 18..23 -> str = context.getString(R.string.chat_time_holder_evening) + sdf2.format(date)
        }
        return str
    }

    fun isSameDay(date1: Date?, date2: Date?): Boolean {
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.time = date1
        cal2.time = date2
        // Same day means the same year and day-of-year in the default zone.
        return (cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
                && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR])
    }

    /**
     * judge weeks
     *
     * @return true means the same week; otherwise no.
     */
    private fun isSameWeekDates(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.time = date1
        cal2.time = date2
        // WEEK_OF_YEAR follows the default locale's week rules, so a late-December date can be
        // numbered week 1 of the next year. The December checks let such a date match an
        // early-January date of the following year: cal2 in December of year Y and cal1 in January
        // of Y+1, both in week 1, returns true.
        val subYear = cal1[Calendar.YEAR] - cal2[Calendar.YEAR]
        if (0 == subYear) {
            if (cal1[Calendar.WEEK_OF_YEAR] == cal2[Calendar.WEEK_OF_YEAR]) return true
        } else if (1 == subYear && 11 == cal2[Calendar.MONTH]) { // the condition of year interval
            if (cal1[Calendar.WEEK_OF_YEAR] == cal2[Calendar.WEEK_OF_YEAR]) {
                return true
            }
        } else if (-1 == subYear && 11 == cal1[Calendar.MONTH]) {
            if (cal1[Calendar.WEEK_OF_YEAR] == cal2[Calendar.WEEK_OF_YEAR]) {
                return true
            }
        }
        return false
    }

    /**
     * return weeks
     */
    private fun getWeekOfDate(context: Context, date: Date?): String {
        val weekDays = arrayOf(
            context.getString(R.string.week_day_sunday),
            context.getString(R.string.week_day_monday),
            context.getString(R.string.week_day_tuesday),
            context.getString(R.string.week_day_wednesday),
            context.getString(R.string.week_day_thursday),
            context.getString(R.string.week_day_friday),
            context.getString(R.string.week_day_saturday)
        )
        val w = Calendar.getInstance()
        w.time = date
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes this
        // Sunday-first array.
        val dayIndex = w[Calendar.DAY_OF_WEEK] - 1
        return weekDays[dayIndex]
    }

    /**
     * Runs once, the first time TimeUtil is accessed.
     */
    init {
        day = GlobalCache.getContext().getString(R.string.day)
        hour = GlobalCache.getContext().getString(R.string.hour)
        minute = GlobalCache.getContext().getString(R.string.minute)
    }
}
