/*
 * Wraps one integer mode, declared var so a holder can reassign it after construction.
 */
package com.gallatra.hjt.event

data class SelectAudioEvent(var mode: Int)
