/*
 * Holds one direction's network quality figures (loss, jitter, reordering, round-trip time,
 * bitrate), each paired with a level value.
 */
package com.gallatra.hjt.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so a report can travel
 * in an Intent or Bundle.
 */
@Parcelize
data class DetecationReport(
    var direction: String? = null,
    var lost_packets: Int = 0,
    var packets: Long = 0L,
    var jitter_ms: Float = 0.0f,
    var jitter_ms_level: Int = 0,
    var out_of_order: Int = 0,
    var out_of_order_level: Int = 0,
    var round_trip_time: Float = 0.0f,
    var round_trip_time_level: Int = 0,
    var lost_percent: Int = 0,
    var lost_percent_level: Int = 0,
    var bits_per_second: Int = 0,
    var bits_per_second_level: Int = 0,
    var net_quality: Int = 0
) : Parcelable
