/*
 * Converts a rotation angle into one of four directions (0, 90, 180 or 270) and hands a chosen
 * direction to the SDK's app service.
 */
package com.gallatra.hjt.virtualbackground.uitls

import com.gallatra.hjt.sdkfw.EVSDK
import v3.Logger2

// Maps a sensor orientation in degrees to the camera direction.
fun setOrientations(orientation: Int): Int {
    // Branches are tried in order, so the shared bounds 45 and 315 give 0, 135 gives 270 and 225
    // gives 180; for example, 100 gives 270.
    val direction = when (orientation) {
        in 315 until 361, in 0 until 46 -> {
            0
        }
        in 45 until 136 -> {
            270
        }
        in 135 until 226 -> {
            180
        }
        in 225 until 316 -> {
            90
        }
        else -> {
            0
        }
    }
    Logger2.f("onOrientationChanged: orientation : $orientation, direction: $direction")
    return direction
}

fun onNewDirection(direction: Int){
    EVSDK.getInstance().appService.cameraDirection(direction)
}
