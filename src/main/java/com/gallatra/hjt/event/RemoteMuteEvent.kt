package com.gallatra.hjt.event

/**
 * 通知 远端闭音的状态。
 */
data class RemoteMuteEvent(var isMuteFromMru: Boolean)
