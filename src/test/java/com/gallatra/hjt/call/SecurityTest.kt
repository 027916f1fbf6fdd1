/*
 * As host of 1001, alice opens the security page from the call screen and flips its first two
 * switches, each checked against the conference option it sets. With the waiting room on, a new
 * guest's call state must reach on hold. With the lock on, a later guest's call must end with the
 * locked error code.
 */
package com.gallatra.hjt.call

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.call.security.SecurityActivity
import ev.common.EVCommon
import ev.common.EVEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The host's security page: the waiting room holds newcomers, the lock turns them away. */
@RunWith(RobolectricTestRunner::class)
class SecurityTest {

    @Test
    fun waitingRoomAndLockReachTheConference() {
        CallScreen.dial() // alice hosts 1001
        assertTrue(ScreenDriver.click("Security"))
        val page = ScreenDriver.waitForStarted(SecurityActivity::class.java)
        assertNotNull(page)
        // waitForStarted gives only the intent, and start brings the page up so its switches can
        // be toggled.
        ScreenDriver.start(page!!)

        assertTrue(ScreenDriver.toggle("选项1", 0)) // waiting room
        assertTrue(ScreenDriver.waitFor { EVEngine.conferenceOption("1001", EVEngine.OPTION_WAITING_ROOM) })
        val held = states(CallScreen.guest("Guest A"))
        assertTrue(ScreenDriver.waitFor { held.lastOrNull() == EVCommon.EvCallState.OnHold })

        assertTrue(ScreenDriver.toggle("选项1", 1)) // lock
        assertTrue(ScreenDriver.waitFor { EVEngine.conferenceOption("1001", EVEngine.OPTION_LOCK) })
        val refused = CallScreen.guest("Guest B")
        // Only Ended states are kept, each with its error code, so ends[0] is the first end.
        val ends = mutableListOf<Int>()
        refused.addEventListener(object : EVEngine.EventListener() {
            override fun onCallStateChanged(info: EVCommon.CallInfo) {
                if (info.state == EVCommon.EvCallState.Ended) ends.add(info.errorCode)
            }
        })
        assertTrue(ScreenDriver.waitFor { ends.isNotEmpty() })
        assertEquals(EVEngine.END_LOCKED, ends[0])
    }

    /**
     * Records each call state the engine reports once this listener is attached; any state
     * reported before the call is missed.
     */
    private fun states(engine: EVEngine): MutableList<EVCommon.EvCallState> {
        val states = mutableListOf<EVCommon.EvCallState>()
        engine.addEventListener(object : EVEngine.EventListener() {
            override fun onCallStateChanged(info: EVCommon.CallInfo) {
                states.add(info.state)
            }
        })
        return states
    }
}
