package com.gallatra.hjt.login

import android.os.Looper
import com.gallatra.hjt.GallaTra
import com.gallatra.hjt.ScreenDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Binding: dave's login is answered "bind to an account first" (3103), which opens the bind page;
 * signing in there with an account (alice) opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class BindAccountTest {


    /** Lets page transitions finish. */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        ScreenDriver.idle()
    }

    @Test
    fun unboundLoginOpensBindPageThenAccountSignsIn() {
        ScreenDriver.openLoginScreen()
        assertTrue(ScreenDriver.click("Sign in"))
        assertTrue(ScreenDriver.type(0, "dave"))
        assertTrue(ScreenDriver.type(1, "Dave#2024"))
        assertTrue(ScreenDriver.click("Sign in"))
        assertTrue(ScreenDriver.waitFor { "Please bind your account" in ScreenDriver.texts() })
        settle()

        assertTrue(ScreenDriver.type(0, "alice"))
        assertTrue(ScreenDriver.type(1, "Alice#2024"))
        assertTrue(ScreenDriver.click("下一步"))
        assertTrue(ScreenDriver.waitFor { ScreenDriver.nextStarted()?.component?.className == GallaTra::class.java.name })
    }
}
