/*
 * Carries a single isLocked flag, with value-based equality and copy().
 */
package com.gallatra.hjt.event

data class PhoneLockedEvent (
    val isLocked: Boolean
)
