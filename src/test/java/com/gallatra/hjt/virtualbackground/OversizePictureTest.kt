/*
 * Chooses Blur first so there is a known choice to keep. It then adds a 4800 by 2700 crop through
 * the picker and expects a refusal: a toast, no copied file, and the blur choice unchanged in both
 * the cache and the SDK.
 */
package com.gallatra.hjt.virtualbackground

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.virtualbackground.PickerScreen.savedBackground
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A picture wider than 4096 pixels is refused: a message, nothing copied, the choice unchanged. */
@RunWith(RobolectricTestRunner::class)
class OversizePictureTest {
    @Test
    fun pictureOverTheSizeLimitIsRefused() {
        PickerScreen.openFromCall()
        // Blur gives a known prior choice; without one, an unchanged choice could not be told
        // apart from no choice.
        assertTrue(ScreenDriver.click("Blur"))
        assertTrue(ScreenDriver.waitFor { savedBackground == "blur" })

        // At 4800 wide the crop is over the 4096 limit but still 16:9, so only the size can cause
        // the refusal.
        PickerScreen.addPicture(4800, 2700)
        assertTrue(ScreenDriver.waitFor { ShadowToast.getTextOfLatestToast() == "Image size mismatch,max size is 4096x4096" })
        assertEquals(emptyList<Any>(), PickerScreen.addedFiles())
        assertEquals("blur", savedBackground)
        assertEquals("blur", PickerScreen.sdkBackground)
    }
}
