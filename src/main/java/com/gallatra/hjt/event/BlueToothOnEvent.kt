package com.gallatra.hjt.event

/** The Bluetooth adapter was switched on (true) or off (false). */
data class BlueToothOnEvent(val isOn: Boolean)
