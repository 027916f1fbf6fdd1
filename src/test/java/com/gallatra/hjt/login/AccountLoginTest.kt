/*
 * Signs in twice on the same account page through ScreenDriver. The first attempt uses a bad
 * password and must show a toast and start nothing; the second must start the main activity.
 */
package com.gallatra.hjt.login

import android.content.Intent
import com.gallatra.hjt.GallaTra
import com.gallatra.hjt.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Account + password login from the login screen's start page: a wrong password shows the error
 * and stays; the right one opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {


    @Test
    fun wrongPasswordShowsErrorThenRightPasswordOpensMainScreen() {
        ScreenDriver.openLoginScreen()

        // This first "Sign in" click opens the account page from the start page; the later click
        // submits the form.
        assertTrue(ScreenDriver.click("Sign in"))
        assertTrue(ScreenDriver.type(0, "alice"))
        assertTrue(ScreenDriver.type(1, "wrong"))
        assertTrue(ScreenDriver.click("Sign in"))
        assertTrue(ScreenDriver.waitFor { ShadowToast.getLatestToast() != null })
        // A null here means the failed login started no activity.
        assertNull(ScreenDriver.nextStarted())

        // Only field 1, the password, is typed again before the second attempt.
        assertTrue(ScreenDriver.type(1, "Alice#2024"))
        assertTrue(ScreenDriver.click("Sign in"))
        var next: Intent? = null
        // next is captured inside the condition so the intent that ended the wait is the one
        // checked below.
        assertTrue(ScreenDriver.waitFor { ScreenDriver.nextStarted()?.also { next = it } != null })
        assertEquals(GallaTra::class.java.name, next?.component?.className)
    }
}
