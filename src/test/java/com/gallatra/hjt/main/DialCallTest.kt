package com.gallatra.hjt.main

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.call.Conversation
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Join tab: a conference number and "Video call" dial it; once connected the call screen opens.
 * An unknown number gets the server's answer and no call screen.
 */
@RunWith(RobolectricTestRunner::class)
class DialCallTest {
    @Test
    fun dialKnownNumberOpensCallScreen() {
        MainScreen.loginAndOpen(*MainScreen.CALL_PERMISSIONS)
        // a number no conference has: the server's answer, no call screen
        assertTrue(MainScreen.typeInPage(0, "9999"))
        assertTrue(ScreenDriver.click("Video call"))
        assertTrue(ScreenDriver.waitFor { ShadowToast.getTextOfLatestToast() == "Conference 9999 does not exist" })
        assertNull(ScreenDriver.waitForStarted(Conversation::class.java))

        assertTrue(MainScreen.typeInPage(0, "1001"))
        assertTrue(ScreenDriver.texts().contains("1001"))
        assertTrue(ScreenDriver.click("Video call"))
        val call = ScreenDriver.waitForStarted(Conversation::class.java)
        assertNotNull(call)
        ScreenDriver.start(call!!)
        // the call screen: the conference that number names, and the call controls
        assertTrue(ScreenDriver.texts().containsAll(listOf("Weekly sync", "Leave")))
    }
}
