package com.gallatra.hjt.virtualbackground

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.virtualbackground.PickerScreen.savedBackground
import com.gallatra.hjt.virtualbackground.PickerScreen.sdkBackground
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * From the call the picker opens with "None" chosen; "Blur", a built-in background and "None" each
 * go to the video SDK and are kept in the settings.
 */
@RunWith(RobolectricTestRunner::class)
class SelectBackgroundTest {
    @Test
    fun cardsSetTheSdkBackgroundAndTheSetting() {
        PickerScreen.openFromCall()
        assertTrue(ScreenDriver.waitFor { savedBackground == "" })

        assertTrue(ScreenDriver.click("Blur"))
        assertTrue(ScreenDriver.waitFor { sdkBackground == "blur" && savedBackground == "blur" })

        // the first built-in background (res/raw bg0..bg7, copied into the app's files)
        PickerScreen.tapPicture(0)
        val builtIn = File(RuntimeEnvironment.getApplication().filesDir, "_background").listFiles()!!.map { it.absolutePath }
        assertEquals(8, builtIn.size)
        assertTrue(ScreenDriver.waitFor { sdkBackground in builtIn })
        assertEquals(sdkBackground, savedBackground)

        assertTrue(ScreenDriver.click("None"))
        assertTrue(ScreenDriver.waitFor { sdkBackground == null && savedBackground == "" })
    }
}
