package com.gallatra.hjt.main

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.call.CallIncomingActivity
import com.gallatra.hjt.call.Conversation
import ev.common.EVEngine
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Bob calls alice from his device (point to point): alice's incoming-call screen shows him; she
 * accepts and the call screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class P2pCallTest {
    @Test
    fun answeringAnIncomingCallOpensCallScreen() {
        MainScreen.loginAndOpen(*MainScreen.CALL_PERMISSIONS)
        val bob = EVEngine()
        bob.loginWithLocation("localhost", 0, "bob", bob.encryptPassword("Bob#2024"))
        assertTrue(ScreenDriver.waitFor { bob.userInfo != null })
        bob.joinConference("alice", "Bob", "", true)

        val ring = ScreenDriver.waitForStarted(CallIncomingActivity::class.java)
        assertNotNull(ring)
        ScreenDriver.start(ring!!)
        assertTrue(ScreenDriver.texts().contains("Bob"))
        assertTrue(ScreenDriver.tap("", -1)) // the accept button (last), an icon without a label
        assertNotNull(ScreenDriver.waitForStarted(Conversation::class.java))
    }
}
