/*
 * Adds one picture through the picker and waits until it is the SDK's background. It then deletes
 * the picture and checks that the file, the saved path and the SDK option are all cleared while
 * the picker stays open.
 */
package com.gallatra.hjt.virtualbackground

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.virtualbackground.PickerScreen.savedBackground
import com.gallatra.hjt.virtualbackground.PickerScreen.sdkBackground
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "Delete" removes the chosen user picture; the background falls back to "None". */
@RunWith(RobolectricTestRunner::class)
class DeletePictureTest {
    @Test
    fun deletingTheChosenPictureSelectsNone() {
        PickerScreen.openFromCall()
        PickerScreen.addPicture()
        // Waits for both the copied file and the SDK option to show the picture, since Delete is
        // offered only for a chosen user picture.
        assertTrue(ScreenDriver.waitFor { PickerScreen.addedFiles().size == 1 && sdkBackground == PickerScreen.addedFiles()[0].absolutePath })

        // The click is polled, since the Delete control may appear a frame after the choice.
        assertTrue(ScreenDriver.waitFor { ScreenDriver.click("Delete") })
        // Cleared state: no added files, a cleared saved path and the SDK option reset to null.
        assertTrue(ScreenDriver.waitFor { PickerScreen.addedFiles().isEmpty() && savedBackground == "" && sdkBackground == null })
        assertTrue(ScreenDriver.waitFor { !ScreenDriver.texts().contains("Delete") })
        assertFalse(PickerScreen.picker.get().isFinishing)
    }
}
