/*
 * Three mute flags, all false by default; @JvmOverloads adds constructors Java can call with fewer
 * arguments.
 */
package com.gallatra.hjt.model

data class MicMutedInfo @JvmOverloads constructor(
    val mic_muted: Boolean = false,
    val local_muted: Boolean = false,
    val remote_muted: Boolean = false
)
