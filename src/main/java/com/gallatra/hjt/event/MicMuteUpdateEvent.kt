/*
 * Immutable holder pairing a participants string with an integer window value.
 */
package com.gallatra.hjt.event

data class MicMuteUpdateEvent(val participants: String, val window: Int)
