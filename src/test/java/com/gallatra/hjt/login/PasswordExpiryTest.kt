package com.gallatra.hjt.login

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.fragment.me.ChangePasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * erin's password has expired (0 days left in the server's password policy): her login shows the
 * change-password dialog instead of the main screen, and its button opens the change-password page.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordExpiryTest {

    @Test
    fun expiredPasswordLeadsToChangePassword() {
        ScreenDriver.openLoginScreen()
        assertTrue(ScreenDriver.click("Sign in"))
        assertTrue(ScreenDriver.type(0, "erin"))
        assertTrue(ScreenDriver.type(1, "Erin#2024"))
        assertTrue(ScreenDriver.click("Sign in"))

        assertTrue(ScreenDriver.waitFor { "Your password has expired. Please change it." in ScreenDriver.texts() })
        assertNull(ScreenDriver.nextStarted()) // not the main screen
        assertTrue(ScreenDriver.click("Change password"))
        assertEquals(ChangePasswordActivity::class.java.name, ScreenDriver.nextStarted()?.component?.className)
    }
}
