package com.gallatra.hjt.call

import com.gallatra.hjt.ScreenDriver
import ev.common.EVEngine
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The host extends the meeting from the more menu; the conference runs 30 minutes longer. */
@RunWith(RobolectricTestRunner::class)
class MeetingExtendTest {

    @Test
    fun hostExtendsTheMeeting() {
        CallScreen.dial() // alice hosts 1001
        assertTrue(ScreenDriver.click("More"))
        assertTrue(ScreenDriver.click("Delay"))
        assertTrue(ScreenDriver.click("+30 min"))
        assertTrue(ScreenDriver.waitFor { EVEngine.conferenceExtension("1001") == 30 })
    }
}
