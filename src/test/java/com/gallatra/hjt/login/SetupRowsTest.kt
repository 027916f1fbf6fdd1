package com.gallatra.hjt.login

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.fragment.me.FeedbackActivity
import com.gallatra.hjt.fragment.me.ParametersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Login screen gear → setup page: its rows open the parameters and the feedback pages. */
@RunWith(RobolectricTestRunner::class)
class SetupRowsTest {

    @Test
    fun setupRowsOpenTheirPages() {
        ScreenDriver.openLoginScreen()
        assertTrue(ScreenDriver.tap("logo", 0)) // the gear
        assertTrue(ScreenDriver.waitFor { "Feedback" in ScreenDriver.texts() })

        assertTrue(ScreenDriver.tap("Settings", -1)) // the parameters row, below the page title
        assertEquals(ParametersActivity::class.java.name, ScreenDriver.nextStarted()?.component?.className)
        assertTrue(ScreenDriver.click("Feedback"))
        assertEquals(FeedbackActivity::class.java.name, ScreenDriver.nextStarted()?.component?.className)
    }
}
