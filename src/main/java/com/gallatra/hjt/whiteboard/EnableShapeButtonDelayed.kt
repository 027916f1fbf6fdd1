/*
 * Makes the shape button clickable again after suspending for 300 ms.
 */
package com.gallatra.hjt.whiteboard

import kotlinx.coroutines.delay

internal suspend fun WhiteBoardControl.enableShapeButtonDelayed() {
    delay(300)
    btnShape.isClickable = true
}
