/*
 * Listens for device orientation and passes each angle through setOrientations to onNewDirection,
 * but only once it differs by 30 degrees or more from the last angle passed on.
 */
package com.gallatra.hjt.virtualbackground.listener

import android.content.Context
import android.view.OrientationEventListener
import com.gallatra.hjt.virtualbackground.uitls.onNewDirection
import com.gallatra.hjt.virtualbackground.uitls.setOrientations
import kotlin.math.abs

class PreviewOrientation(context: Context?) : OrientationEventListener(context) {
    /**
     * -1 means nothing has been passed on yet, so the first known reading always goes through.
     */
    private var oldDirection = -1
    override fun onOrientationChanged(orientation: Int) {
        if(orientation == ORIENTATION_UNKNOWN){
            return
        }
        // ignore changes smaller than 30 degrees
        if(oldDirection != -1 && abs(orientation-oldDirection)< 30){
            return
        }
        // Angles are compared without wrap-around, so 10 then 350 differ by 340 and are passed on.
        onNewDirection(setOrientations(orientation))
        // Updated only after passing on, so slow drift is measured against the last passed angle.
        oldDirection = orientation
    }

}
