/*
 * Drives the main looper's clock by hand to check the login timeout against a server that does not
 * answer. After 30 s the page must still be waiting with no timeout toast. After 31 s more, 61 s
 * in all, the toast must show, isAutoLogining must be cleared and no activity may have started.
 */
package com.gallatra.hjt.login

import android.os.Looper
import com.gallatra.hjt.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * A login to a server that never answers (the SDK stand-in's server.silent.localhost): the page
 * waits; after 60 s the timeout's error shows and the page stops waiting.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTimeoutTest {

    @Test
    fun silentServerTimesOutAfterSixtySeconds() {
        val activity = ScreenDriver.openLoginScreen() as NewLoginActivity
        // The server is set after the login screen opens but before submitting, so this sign-in
        // goes to it.
        LoginSettings.getInstance().setPrivateLoginServer("silent.localhost")
        assertTrue(ScreenDriver.click("Sign in"))
        assertTrue(ScreenDriver.type(0, "alice"))
        assertTrue(ScreenDriver.type(1, "Alice#2024"))
        assertTrue(ScreenDriver.click("Sign in"))

        val clock = shadowOf(Looper.getMainLooper())
        // 30 s is under the 60 s limit, so the waiting state must still hold.
        clock.idleFor(Duration.ofSeconds(30))
        ScreenDriver.idle()
        assertTrue(activity.loginViewModel.uiState.isAutoLogining)
        assertNotEquals("Connection timed out", ShadowToast.getTextOfLatestToast())

        // 30 + 31 = 61 s, one second past the 60 s mark.
        clock.idleFor(Duration.ofSeconds(31))
        ScreenDriver.idle()
        assertEquals("Connection timed out", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.loginViewModel.uiState.isAutoLogining)
        assertEquals(null, ScreenDriver.nextStarted())
    }
}
