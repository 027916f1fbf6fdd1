package com.gallatra.hjt.login

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.gallatra.hjt.GallaTra
import com.gallatra.hjt.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Account + password login from the login screen's start page: a wrong password shows the error
 * and stays; the right one opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {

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

    @Test
    fun wrongPasswordShowsErrorThenRightPasswordOpensMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ScreenDriver.launch()
        ScreenDriver.click("Agree")
        LoginSettings.getInstance().setPrivateLoginServer("localhost")
        ScreenDriver.nextStarted()
        ScreenDriver.start(Intent(app, NewLoginActivity::class.java))

        assertTrue(ScreenDriver.click("Sign in"))
        assertTrue(ScreenDriver.type(0, "alice"))
        assertTrue(ScreenDriver.type(1, "wrong"))
        assertTrue(ScreenDriver.click("Sign in"))
        assertTrue(waitFor { ShadowToast.getLatestToast() != null })
        assertNull(ScreenDriver.nextStarted())

        assertTrue(ScreenDriver.type(1, "Alice#2024"))
        assertTrue(ScreenDriver.click("Sign in"))
        var next: Intent? = null
        assertTrue(waitFor { ScreenDriver.nextStarted()?.also { next = it } != null })
        assertEquals(GallaTra::class.java.name, next?.component?.className)
    }
}
