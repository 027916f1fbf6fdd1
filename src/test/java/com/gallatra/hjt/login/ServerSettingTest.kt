package com.gallatra.hjt.login

import android.os.Looper
import androidx.activity.ComponentActivity
import com.gallatra.hjt.GallaTra
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.sdkfw.EVSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Server and SSO settings: the start page's gear opens the setup page, whose "Server settings"
 * opens the server page; the account page's SSO icon opens the SSO page. What they save is kept
 * in LoginSettings, and the next login goes to that server.
 */
@RunWith(RobolectricTestRunner::class)
class ServerSettingTest {


    /** Lets page transitions finish. */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        ScreenDriver.idle()
    }

    @Test
    fun savedServerAndDomainAreUsedByTheNextLogin() {
        val login = ScreenDriver.openLoginScreen() as ComponentActivity

        assertTrue(ScreenDriver.tap("logo", 0)) // the gear
        settle()
        assertTrue(ScreenDriver.click("Server settings"))
        settle()
        assertTrue(ScreenDriver.type(0, "meet.example.test"))
        assertTrue(ScreenDriver.type(1, "8443"))
        assertTrue(ScreenDriver.tap("ic_done"))
        settle()
        login.onBackPressedDispatcher.onBackPressed() // setup page → start page
        settle()

        assertTrue(ScreenDriver.click("Sign in"))
        settle()
        assertTrue(ScreenDriver.tap("", -1)) // the account page's bottom bar: phone, SSO
        settle()
        assertTrue(ScreenDriver.type(0, "corp.example"))
        assertTrue(ScreenDriver.click("Save"))
        settle()

        val settings = LoginSettings.getInstance()
        assertEquals("meet.example.test", settings.getPrivateLoginServer())
        assertEquals("8443", settings.privatePortDigit())
        assertEquals("corp.example", settings.getSsoDomain())

        assertTrue(ScreenDriver.type(0, "alice"))
        assertTrue(ScreenDriver.type(1, "Alice#2024"))
        assertTrue(ScreenDriver.click("Sign in"))
        assertTrue(ScreenDriver.waitFor { ScreenDriver.nextStarted()?.component?.className == GallaTra::class.java.name })
        assertEquals("meet.example.test", EVSDK.instance.appService.diagInfo?.login?.value)
    }
}
