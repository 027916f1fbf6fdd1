package com.gallatra.hjt.event

/** Audio level (0-100) of the local microphone (isRemote false) or of the remote mix. */
data class AudioVolumeEvent(val isRemote: Boolean, val value: Int)
