package com.gallatra.hjt.login

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.call.Conversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** "Join the meeting" without an account, from the login screen's start page. */
@RunWith(RobolectricTestRunner::class)
class AnonymousJoinTest {

    private fun waitFor(check: () -> Boolean): Boolean {
        repeat(50) {
            // the SDK answers after a delay on its own thread; let the (simulated) clock run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ScreenDriver.idle()
            if (check()) return true
            Thread.sleep(50)
        }
        return false
    }

    @Before
    fun openJoinPage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS
        )
        ScreenDriver.launch()
        ScreenDriver.click("Agree")
        LoginSettings.getInstance().setPrivateLoginServer("localhost")
        ScreenDriver.nextStarted()
        ScreenDriver.start(Intent(app, NewLoginActivity::class.java))
        assertTrue(ScreenDriver.click("Join the meeting"))
    }

    @Test
    fun knownNumberConnectsAndOpensCallScreen() {
        // the join button stays disabled while the number is empty
        ScreenDriver.click("Video call")
        assertNull(ScreenDriver.nextStarted())
        assertTrue(ScreenDriver.type(0, "1001"))
        assertTrue(ScreenDriver.type(1, "Tester"))
        assertTrue(ScreenDriver.click("Video call"))
        var next: Intent? = null
        val started = waitFor { ScreenDriver.nextStarted()?.also { next = it } != null }
        assertTrue(started)
        assertEquals(Conversation::class.java.name, next?.component?.className)
        ScreenDriver.start(next!!)
        assertTrue("Weekly sync" in ScreenDriver.texts())
    }

    @Test
    fun protectedNumberAsksForPasswordThenConnects() {
        assertTrue(ScreenDriver.type(0, "1002"))
        assertTrue(ScreenDriver.click("Video call"))
        assertTrue(waitFor { "Please enter the meeting password" in ScreenDriver.texts() })
        assertTrue(ScreenDriver.type(0, "2468"))
        assertTrue(ScreenDriver.click("OK"))
        var next: Intent? = null
        assertTrue(waitFor { ScreenDriver.nextStarted()?.also { next = it } != null })
        assertEquals(Conversation::class.java.name, next?.component?.className)
    }
}
