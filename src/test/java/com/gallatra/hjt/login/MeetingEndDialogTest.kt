/*
 * Plays two parties in one process. The login activity, built with its own controller so its
 * lifecycle can be stepped by hand, joins 1001 without an account. A separate EVEngine signs in as
 * the host, joins the same conference and then ends it. The login activity is stopped while the
 * call runs and restarted once CacheManager reports the meeting over, and then the end dialog must
 * show.
 */
package com.gallatra.hjt.login

import android.Manifest
import android.content.Intent
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.call.Conversation
import ev.common.EVEngine
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Joined without an account from the login screen, the host ends the meeting: back on the login
 * screen, the "meeting ended" dialog shows.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingEndDialogTest {

    @Test
    fun hostEndingTheMeetingShowsMeetingEndedOnReturn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        ScreenDriver.launch()
        ScreenDriver.click("Agree")
        // The server is set before the login activity is built, so its join goes to localhost, the
        // server the host engine uses.
        LoginSettings.getInstance().setPrivateLoginServer("localhost")
        // Takes the start that followed "Agree" off the queue, so later checks see only new
        // starts.
        ScreenDriver.nextStarted()
        val login = Robolectric.buildActivity(NewLoginActivity::class.java, Intent(app, NewLoginActivity::class.java)).setup()
        ScreenDriver.idle()

        val host = EVEngine() // alice, host of 1001, on her own device
        host.loginWithLocation("localhost", 0, "alice", host.encryptPassword("Alice#2024"))
        // The host must be signed in, with userInfo set, before it can join.
        assertTrue(ScreenDriver.waitFor { host.userInfo != null })
        host.joinConference("1001", "Alice", "", false)

        assertTrue(ScreenDriver.click("Join the meeting"))
        // type is retried inside waitFor because the join page's fields may not be ready right
        // after the click.
        assertTrue(ScreenDriver.waitFor { ScreenDriver.type(0, "1001") })
        assertTrue(ScreenDriver.type(1, "Tester"))
        assertTrue(ScreenDriver.click("Video call"))
        assertNotNull(ScreenDriver.waitForStarted(Conversation::class.java))
        login.pause().stop() // the call screen covers the login screen

        host.terminateConference()
        // Waiting here makes sure the end has reached this side before the login screen resumes.
        assertTrue(ScreenDriver.waitFor { !CacheManager.getInstance().isInMeeting })
        login.restart().start().resume() // the call screen has closed
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("Meeting ended") })
        assertTrue(ScreenDriver.texts().contains("The meeting has ended"))
    }
}
