package com.gallatra.hjt.event

/**
 * 与会端发送麦克风状态事件
 */
data class ParticipantsMicMuteEvent(val isMute: Boolean, val participants: String, val window: Int)
