/*
 * Has alice host 1001 while a guest engine listens for call state, then leaves with End meeting
 * for all. The guest's Ended state records its error code, which must be END_TERMINATED_BY_HOST,
 * and the host's call screen must finish.
 */
package com.gallatra.hjt.call

import com.gallatra.hjt.ScreenDriver
import ev.common.EVCommon
import ev.common.EVEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The host's leave control offers to end the meeting for all: the others' calls end. */
@RunWith(RobolectricTestRunner::class)
class EndForAllTest {

    @Test
    fun theHostEndsTheMeetingForAll() {
        val call = CallScreen.dial()
        val guest = CallScreen.guest("Guest A")
        // Stays null until the guest sees Ended, so the wait below lasts until both sides have
        // ended.
        var ended: Int? = null
        guest.addEventListener(object : EVEngine.EventListener() {
            override fun onCallStateChanged(info: EVCommon.CallInfo) {
                if (info.state == EVCommon.EvCallState.Ended) ended = info.errorCode
            }
        })
        assertTrue(ScreenDriver.click("Leave")) // the host chooses
        assertTrue(ScreenDriver.click("End meeting for all"))
        assertTrue(ScreenDriver.waitFor { ended != null && call.isFinishing })
        assertEquals(EVEngine.END_TERMINATED_BY_HOST, ended)
    }
}
