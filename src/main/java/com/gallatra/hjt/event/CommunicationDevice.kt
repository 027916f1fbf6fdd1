package com.gallatra.hjt.event

/** The audio device now used for the call (an android.media.AudioDeviceInfo TYPE_* value). */
data class CommunicationDevice(val type: Int)
