/*
 * Carries a rendered bitmap over FlowBus; w and h default to 0.
 */
package com.gallatra.hjt.whiteboard

import android.graphics.Bitmap

data class WBOnBitMapReceiveWrapper(
    var btm: Bitmap,
    var w: Int = 0,
    var h: Int = 0)
