/*
 * Immutable event carrying one non-null path string set at construction.
 */
package com.gallatra.hjt.event

data class LogPathEvent(
    val path:String
)
