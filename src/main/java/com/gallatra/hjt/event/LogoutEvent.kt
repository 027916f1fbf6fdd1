/*
 * Carries a DeviceInfo, a fresh default one when none is passed.
 */
package com.gallatra.hjt.event

data class LogoutEvent(
    val deviceInfo: DeviceInfo = DeviceInfo()
)
