package com.gallatra.hjt.main

import com.gallatra.hjt.ScreenDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen keeps the tab page that was shown when it is rotated. */
@RunWith(RobolectricTestRunner::class)
class TabAfterRotationTest {

    @Test
    fun shownTabStaysAfterRotation() {
        MainScreen.loginAndOpen()
        assertTrue(ScreenDriver.click("Me"))
        MainScreen.controller.recreate() // as a rotation does: the pages come back from the saved state
        ScreenDriver.idle()
        assertTrue(ScreenDriver.texts().contains("Check for updates"))
        assertFalse(ScreenDriver.texts().contains("Join by ID"))
    }
}
