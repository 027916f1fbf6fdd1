/*
 * Holds participant counts by category; each defaults to zero, and @JvmOverloads gives Java
 * callers constructors that drop trailing arguments.
 */
package com.gallatra.hjt.event

data class ParticipantInfoEvent @JvmOverloads constructor(
        val participantNumber: Int = 0,
        val onHoldNumber: Int = 0,
        val panelistNumber: Int = 0,
        val attendeeNumber: Int = 0,
        val accumulatedAttendeeNumber: Int = 0,
        val handsUpNumber: Int = 0
)
