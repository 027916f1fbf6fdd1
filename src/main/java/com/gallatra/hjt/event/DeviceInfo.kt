/*
 * Holds three device strings; each has a default when not passed.
 */
package com.gallatra.hjt.event

data class DeviceInfo(
    val deviceModel: String = "UnKnown",
    val osName: String = "UnKnown",
    val deviceName: String = ""
)
