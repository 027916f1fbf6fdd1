package com.gallatra.hjt.main

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.call.CallScreen
import com.gallatra.hjt.call.Conversation
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Join tab: a conference left shows among the recent meetings once the main screen is back; a tap
 * fills its number in, "Reset" empties the list, and "Video call" dials the number.
 */
@RunWith(RobolectricTestRunner::class)
class RecentMeetingsTest {

    @Test
    fun conferenceLeftShowsOnTheJoinTab() {
        val call = CallScreen.dial("1003")
        MainScreen.controller.pause().stop() // the call screen covers the main screen
        assertTrue(ScreenDriver.click("Leave"))
        assertTrue(ScreenDriver.waitFor { call.isFinishing })
        call.windowManager.removeViewImmediate(call.window.decorView)
        MainScreen.controller.restart().start().resume() // the call screen has closed
        ScreenDriver.idle()

        assertTrue(ScreenDriver.click("All-hands webinar"))
        assertTrue(ScreenDriver.click("Reset"))
        val texts = ScreenDriver.texts()
        assertFalse(texts.contains("All-hands webinar"))
        assertTrue(texts.toString(), texts.contains("100 3") && !texts.contains("1003")) // the field holds the tapped number
        assertTrue(ScreenDriver.click("Video call"))
        assertNotNull(ScreenDriver.waitForStarted(Conversation::class.java))
    }
}
