package com.gallatra.hjt.main

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.call.Conversation
import com.gallatra.hjt.call.WaitingRoom
import ev.common.EVEngine
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * Join tab: a conference with a waiting room holds the caller in the waiting room until the host
 * (bob, in the conference on his own device) admits her; then the call screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class WaitingRoomCallTest {
    @Test
    fun heldInWaitingRoomUntilHostAdmits() {
        MainScreen.loginAndOpen(*MainScreen.CALL_PERMISSIONS)
        val host = EVEngine()
        host.loginWithLocation("localhost", 0, "bob", host.encryptPassword("Bob#2024"))
        assertTrue(ScreenDriver.waitFor { host.userInfo != null })
        host.joinConference("1004", "Bob", "", false)

        assertTrue(MainScreen.typeInPage(0, "1004"))
        assertTrue(ScreenDriver.click("Video call"))
        val held = ScreenDriver.waitForStarted(WaitingRoom::class.java)
        assertNotNull(held)
        // its spinner turns for ever: frames only as the clock is advanced, else idling never ends
        ShadowChoreographer.setPaused(true)
        val room = ScreenDriver.start(held!!)
        assertFalse(room.isFinishing)
        assertNull(ScreenDriver.waitForStarted(Conversation::class.java)) // held until admitted

        assertTrue(ScreenDriver.waitFor { host.admit("alice") == 0 })
        assertNotNull(ScreenDriver.waitForStarted(Conversation::class.java))
        assertTrue(room.isFinishing)
    }
}
