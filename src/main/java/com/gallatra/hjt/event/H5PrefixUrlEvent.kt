/*
 * Immutable event carrying one non-null string url set at construction.
 */
package com.gallatra.hjt.event

data class H5PrefixUrlEvent(
    val url:String
)
