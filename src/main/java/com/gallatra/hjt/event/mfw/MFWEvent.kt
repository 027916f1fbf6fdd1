/*
 * Closed event set: a token, or a code and message for join, leave or error, so a when over it can
 * be exhaustive.
 */
package com.gallatra.hjt.event.mfw

sealed class MFWEvent {
    data class TokenEvent(val token : String) : MFWEvent()
    data class JoinEvent(val code : Int = 0, val msg : String = "") : MFWEvent()
    data class LeaveEvent(val code : Int = 0, val msg : String = "") : MFWEvent()
    data class ErrorEvent(val code : Int = 0, val msg : String = "") : MFWEvent()
}
