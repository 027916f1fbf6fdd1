/*
 * Mutable mute flag and integer level, defaulting to unmuted and zero.
 */
package com.gallatra.hjt.ui.compose

data class VolumeState(var isMute:Boolean = false, var level:Int = 0)
