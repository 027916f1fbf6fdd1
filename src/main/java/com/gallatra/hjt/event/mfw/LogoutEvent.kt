/*
 * Immutable logout result: an integer code and a message, both with defaults.
 */
package com.gallatra.hjt.event.mfw

data class LogoutEvent(val code : Int = 0, val msg : String = "")
