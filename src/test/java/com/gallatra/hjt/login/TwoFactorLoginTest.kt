package com.gallatra.hjt.login

import android.os.Looper
import com.gallatra.hjt.GallaTra
import com.gallatra.hjt.ScreenDriver
import ev.common.EVEngine
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Two-factor login: carol's password login is answered "second factor required" (1127); the
 * two-factor page names her phone, "Send code" texts a code there (the SDK stand-in's SMS is a log
 * line, see EVEngine), and that code opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class TwoFactorLoginTest {


    /** Lets page transitions finish. */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        ScreenDriver.idle()
    }

    @Test
    fun codeSentToThePhoneCompletesTheLogin() {
        ScreenDriver.openLoginScreen()
        assertTrue(ScreenDriver.click("Sign in"))
        assertTrue(ScreenDriver.type(0, "carol"))
        assertTrue(ScreenDriver.type(1, "Carol#2024"))
        assertTrue(ScreenDriver.click("Sign in"))
        assertTrue(ScreenDriver.waitFor { "A verification code has been sent to 13800000003" in ScreenDriver.texts() })
        settle()

        assertTrue(ScreenDriver.click("Send code"))
        var code = ""
        assertTrue(ScreenDriver.waitFor {
            ShadowLog.getLogsForTag(EVEngine.SMS_LOG_TAG).lastOrNull { it.msg.startsWith("SMS to 13800000003:") }
                ?.let { code = Regex(": (\\d+) ").find(it.msg)!!.groupValues[1] } != null
        })
        assertTrue(ScreenDriver.type(0, code))
        assertTrue(ScreenDriver.click("Sign in"))
        assertTrue(ScreenDriver.waitFor { ScreenDriver.nextStarted()?.component?.className == GallaTra::class.java.name })
    }
}
