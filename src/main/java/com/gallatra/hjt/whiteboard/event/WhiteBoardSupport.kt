/*
 * Available whiteboard types; the empty default makes isSupportInterActive return false.
 */
package com.gallatra.hjt.whiteboard.event

data class WhiteBoardSupport(
    val types: List<WbType> = emptyList()
)
