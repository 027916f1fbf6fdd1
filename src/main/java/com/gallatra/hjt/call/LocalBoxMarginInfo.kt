/*
 * Mutable right and bottom margin pair, both zero by default.
 */
package com.gallatra.hjt.call

data class LocalBoxMarginInfo(
    var rightMargin: Int = 0,
    var bottomMargin: Int = 0
)
