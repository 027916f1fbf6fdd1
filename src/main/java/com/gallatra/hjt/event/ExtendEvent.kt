/*
 * Immutable event carrying one integer, remain, with no other state.
 */
package com.gallatra.hjt.event

data class ExtendEvent(
    val remain:Int
)
