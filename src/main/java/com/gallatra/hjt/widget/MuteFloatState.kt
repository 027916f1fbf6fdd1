/*
 * Holds the mute, volume, dimming and click-lock values that MuteFloatIcon renders.
 */
package com.gallatra.hjt.widget

data class MuteFloatState(
    var isMute: Boolean = true,
    val volume: Float = 1.0f,
    val isAlpha: Boolean = false,
    val isLocked: Boolean = false,
)
