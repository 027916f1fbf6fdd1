/*
 * Immutable camera-mute state, and latestModifyTime is stamped only at construction.
 */
package com.gallatra.hjt.call

data class CameraMuteViewData(
    val imagePath: String = "",
    val isCameraClose: Boolean = false,
    val isAudioMode: Boolean = true,
    val latestModifyTime: Long = System.currentTimeMillis()
)
