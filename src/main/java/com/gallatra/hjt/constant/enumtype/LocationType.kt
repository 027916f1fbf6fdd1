/*
 * Holds string constants for six positions, top, bottom and four corners; each value equals its
 * own name.
 */
package com.gallatra.hjt.constant.enumtype

interface LocationType {
    companion object{
        const val posTop = "posTop"
        const val posBottom = "posBottom"
        const val posTopLeft = "posTopLeft"
        const val posTopRight = "posTopRight"
        const val posBottomLeft = "posBottomLeft"
        const val posBottomRight = "posBottomRight"
    }
}
