/*
 * Immutable integer width and height pair, compared by value.
 */
package com.gallatra.hjt.call

data class PipRatio(val width: Int, val height: Int)
