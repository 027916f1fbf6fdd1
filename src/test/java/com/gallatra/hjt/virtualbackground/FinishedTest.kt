package com.gallatra.hjt.virtualbackground

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.virtualbackground.PickerScreen.savedBackground
import com.gallatra.hjt.virtualbackground.PickerScreen.sdkBackground
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * "Finished" goes back to the call with the chosen background on; the next time the picker opens
 * it shows that choice (the row scrolled to it), still saved and on in the video SDK.
 */
@RunWith(RobolectricTestRunner::class)
class FinishedTest {
    @Test
    fun finishedReturnsToTheCallAndTheChoiceStays() {
        PickerScreen.openFromCall()
        PickerScreen.swipeCardsToEnd()
        PickerScreen.tapPicture(-1)
        assertTrue(ScreenDriver.waitFor { (sdkBackground as? String)?.contains("/_background/") == true })
        val chosen = savedBackground
        assertEquals(sdkBackground, chosen)

        PickerScreen.finish()
        assertTrue(PickerScreen.picker.get().isDestroyed)
        assertFalse(PickerScreen.call.get().isFinishing)
        assertTrue(ScreenDriver.texts().containsAll(listOf("Weekly sync", "Leave")))
        assertEquals(chosen, sdkBackground)

        PickerScreen.open()
        assertTrue(ScreenDriver.waitFor { !ScreenDriver.texts().contains("None") })
        assertEquals(chosen, savedBackground)
        assertEquals(chosen, sdkBackground)
    }
}
