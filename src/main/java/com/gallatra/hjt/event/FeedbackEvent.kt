/*
 * Immutable event carrying one integer, number, set only at construction.
 */
package com.gallatra.hjt.event

data class FeedbackEvent(
    val number: Int
)
