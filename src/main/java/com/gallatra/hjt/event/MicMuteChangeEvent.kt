/*
 * Reports a microphone mute flag plus separate local and remote mute flags.
 */
package com.gallatra.hjt.event

data class MicMuteChangeEvent @JvmOverloads constructor(
        val isMute: Boolean,
        val isLocalMute: Boolean = false,
        val isRemoteMute: Boolean = false
)
