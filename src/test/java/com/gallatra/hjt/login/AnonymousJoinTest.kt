/*
 * Covers joining a conference by number without an account. Each test starts on the join page that
 * openJoinPage reaches with the call permissions granted, types a number and a display name, and
 * expects a Conversation activity to be started. The password case also inspects the activity's
 * connecting dialog, which is why the login activity is kept in a field.
 */
package com.gallatra.hjt.login

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.call.Conversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** "Join the meeting" without an account, from the login screen's start page. */
@RunWith(RobolectricTestRunner::class)
class AnonymousJoinTest {

    private lateinit var login: NewLoginActivity

    @Before
    fun openJoinPage() {
        login = ScreenDriver.openLoginScreen(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE
        ) as NewLoginActivity
        assertTrue(ScreenDriver.click("Join the meeting"))
    }

    @Test
    fun knownNumberConnectsAndOpensCallScreen() {
        // the join button stays disabled while the number is empty
        ScreenDriver.click("Video call")
        // No started activity proves the click on the disabled button did nothing.
        assertNull(ScreenDriver.nextStarted())
        assertTrue(ScreenDriver.type(0, "1001"))
        assertTrue(ScreenDriver.type(1, "Tester"))
        assertTrue(ScreenDriver.click("Video call"))
        var next: Intent? = null
        val started = ScreenDriver.waitFor { ScreenDriver.nextStarted()?.also { next = it } != null }
        assertTrue(started)
        assertEquals(Conversation::class.java.name, next?.component?.className)
        // Starting the captured intent brings up the call screen, which must show the conference
        // name for 1001.
        ScreenDriver.start(next!!)
        assertTrue("Weekly sync" in ScreenDriver.texts())
    }

    @Test
    fun protectedNumberAsksForPasswordThenConnects() {
        assertTrue(ScreenDriver.type(0, "1002"))
        assertTrue(ScreenDriver.click("Video call"))
        // Number 1002 is answered with a password prompt instead of a call screen.
        assertTrue(ScreenDriver.waitFor { "Please enter the meeting password" in ScreenDriver.texts() })
        // the connecting dialog closes soon after the password prompt shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The !! turns a missing dialog into a test failure instead of a silent pass.
        assertFalse(login.appConnectDialog!!.isShowing)
        assertTrue(ScreenDriver.type(0, "2468"))
        assertTrue(ScreenDriver.click("OK"))
        var next: Intent? = null
        assertTrue(ScreenDriver.waitFor { ScreenDriver.nextStarted()?.also { next = it } != null })
        assertEquals(Conversation::class.java.name, next?.component?.className)
    }
}
