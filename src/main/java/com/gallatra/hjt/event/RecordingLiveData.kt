/*
 * Holds isLive and isOn flags, each false when omitted.
 */
package com.gallatra.hjt.event

data class RecordingLiveData(
    val isLive: Boolean = false,
    val isOn: Boolean = false
)
