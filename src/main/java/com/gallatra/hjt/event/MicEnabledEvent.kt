package com.gallatra.hjt.event

/**
 * 使能/取消 麦克风
 */
data class MicEnabledEvent(val isMicEnabled: Boolean);
