/*
 * Carries one integer reason code, compared by value as a data class.
 */
package com.gallatra.hjt.event

data class LogoutReason (
        val reasonCode:Int
)
