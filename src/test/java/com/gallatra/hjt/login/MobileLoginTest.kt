package com.gallatra.hjt.login

import android.content.Intent
import android.os.Looper
import com.gallatra.hjt.GallaTra
import com.gallatra.hjt.ScreenDriver
import ev.common.EVEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Phone login: the account login page's phone icon opens the phone page; "Send code" with no
 * number is refused; with alice's number the server texts a code (the SDK stand-in's SMS is a log
 * line, see EVEngine) and the countdown runs; a wrong code shows the server's error, the texted
 * one opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class MobileLoginTest {


    /** Lets page transitions finish. */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        ScreenDriver.idle()
    }

    /** The last sign-in code texted to [phone]. */
    private fun smsTo(phone: String): String? = ShadowLog.getLogsForTag(EVEngine.SMS_LOG_TAG)
        .lastOrNull { it.msg.startsWith("SMS to $phone:") }?.msg?.let { Regex(": (\\d+) ").find(it)?.groupValues?.get(1) }

    @Test
    fun textedCodeSignsIn() {
        ScreenDriver.openLoginScreen()
        assertTrue(ScreenDriver.click("Sign in"))
        settle()
        assertTrue(ScreenDriver.tap("", -2)) // its bottom bar: phone, SSO
        assertTrue(ScreenDriver.waitFor { "Phone sign-in" in ScreenDriver.texts() })

        assertTrue(ScreenDriver.click("Send code"))
        assertEquals("The phone number is incorrect", ShadowToast.getTextOfLatestToast())

        assertTrue(ScreenDriver.type(0, "13800000001"))
        assertTrue(ScreenDriver.click("Send code"))
        var code = ""
        assertTrue(ScreenDriver.waitFor { smsTo("13800000001")?.also { code = it } != null })
        assertTrue(ScreenDriver.texts().any { it.matches(Regex("\\d+s")) })

        assertTrue(ScreenDriver.type(1, if (code == "000000") "111111" else "000000"))
        assertTrue(ScreenDriver.tap("Sign in", -1))
        assertTrue(ScreenDriver.waitFor { ShadowToast.getTextOfLatestToast() == "Invalid verification code" })
        assertEquals(null, ScreenDriver.nextStarted())

        assertTrue(ScreenDriver.type(1, code))
        assertTrue(ScreenDriver.tap("Sign in", -1))
        var next: Intent? = null
        assertTrue(ScreenDriver.waitFor { ScreenDriver.nextStarted()?.also { next = it } != null })
        assertEquals(GallaTra::class.java.name, next?.component?.className)
    }
}
