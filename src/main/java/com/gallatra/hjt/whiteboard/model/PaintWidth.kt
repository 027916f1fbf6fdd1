/*
 * Pen stroke levels whose values double from 2 to 16.
 */
package com.gallatra.hjt.whiteboard.model

enum class PaintWidth constructor(val value : Int) {
    LV_4(2),LV_6(4),LV_8(8),LV_10(16)
}
