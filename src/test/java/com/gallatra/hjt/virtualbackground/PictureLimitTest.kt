/*
 * Adds ten pictures one by one, then checks that the + card is no longer offered at the end of the
 * card row.
 */
package com.gallatra.hjt.virtualbackground

import com.gallatra.hjt.ScreenDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user can add up to 10 pictures; with 10 the "+" card is gone. */
@RunWith(RobolectricTestRunner::class)
class PictureLimitTest {
    @Test
    fun addCardHidesAtTenPictures() {
        PickerScreen.openFromCall()
        for (n in 1..10) {
            PickerScreen.addPicture()
            // Each round waits for the n-th file and for the saved path to point into the
            // added-pictures folder before adding the next.
            assertTrue(ScreenDriver.waitFor { PickerScreen.addedFiles().size == n && PickerScreen.savedBackground.contains("/_modify_background/") })
        }
        // Scrolls to the end, where the + card sits, so its absence does not just mean it is off
        // screen; Finished confirms the picker is still up.
        PickerScreen.swipeCardsToEnd()
        assertTrue(ScreenDriver.texts().contains("Finished"))
        assertFalse(ScreenDriver.texts().contains("+"))
    }
}
