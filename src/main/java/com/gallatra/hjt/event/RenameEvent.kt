/*
 * Immutable value pairing a success flag with a message, and equality compares both fields.
 */
package com.gallatra.hjt.event

data class RenameEvent(val isSuccess: Boolean, val message: String)
