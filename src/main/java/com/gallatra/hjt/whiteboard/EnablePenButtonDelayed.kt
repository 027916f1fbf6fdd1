/*
 * Makes the pen button clickable again after suspending for 300 ms.
 */
package com.gallatra.hjt.whiteboard

import kotlinx.coroutines.delay

internal suspend fun WhiteBoardControl.enablePenButtonDelayed() {
    delay(300)
    btnPen.isClickable = true
}
