package com.gallatra.hjt.event

/**
 * 本地/远端显示名更新的事件
 */
data class RemoteNameEvent(
    var deviceId: String? = null,
    var name: String? = null,
    var isLocal: Boolean = false,
    var window: Int = 0
)
