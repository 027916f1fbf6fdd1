package com.gallatra.hjt.virtualbackground

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.virtualbackground.PickerScreen.savedBackground
import com.gallatra.hjt.virtualbackground.PickerScreen.sdkBackground
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * "+": a photo from the photo picker, cropped 16:9, is copied into the app's files and becomes the
 * background.
 */
@RunWith(RobolectricTestRunner::class)
class AddPictureTest {
    @Test
    fun croppedPhotoBecomesTheBackground() {
        PickerScreen.openFromCall()
        PickerScreen.addPicture()
        assertTrue(ScreenDriver.waitFor { PickerScreen.addedFiles().size == 1 })
        val copy = PickerScreen.addedFiles().single()
        assertTrue(ScreenDriver.waitFor { sdkBackground == copy.absolutePath })
        assertEquals(copy.absolutePath, savedBackground)
        // only a picture the user added can be deleted
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("Delete") })
    }
}
