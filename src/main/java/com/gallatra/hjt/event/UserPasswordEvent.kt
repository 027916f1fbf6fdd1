/*
 * Carries a success flag, and because message and code have defaults, callers may pass only the
 * flag.
 */
package com.gallatra.hjt.event

data class UserPasswordEvent(val isSuccess: Boolean,var message:String="",val code:Int=0)
