/*
 * Changes the password twice through the same edit page. The first change uses the stored current
 * password; it must succeed, and LoginSettings must keep the new one. The second change gives that
 * same old password again and must now be refused. The private change helper holds the field order
 * the edit page expects.
 */
package com.gallatra.hjt.me

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.fragment.me.MeDetailKtActivity
import com.gallatra.hjt.fragment.me.PersonalInfoEditActivity
import com.gallatra.hjt.login.LoginSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Me → account details → Change password: the server takes the new password and the app keeps it,
 * so a later change that gives the old one as current is refused.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordChangeTest {

    /**
     * Opens the edit page and fills its three text fields in order: field 0 takes the current
     * password, and fields 1 and 2 take the new one twice. It returns the page so callers can
     * check whether it finishes.
     */
    private fun change(old: String, new: String): PersonalInfoEditActivity {
        val edit = MeScreens.open("Change password", PersonalInfoEditActivity::class.java)
        assertTrue(ScreenDriver.type(0, old))
        assertTrue(ScreenDriver.type(1, new))
        assertTrue(ScreenDriver.type(2, new))
        assertTrue(ScreenDriver.tap("Save"))
        return edit
    }

    @Test
    fun changedPasswordReplacesTheOldOne() {
        MeScreens.openMe()
        MeScreens.closeLoginScreen()
        MeScreens.open("Alice", MeDetailKtActivity::class.java)

        val first = change("Alice#2024", "Alice#2025")
        // The page finishes only after the save goes through, so waiting on isFinishing waits for
        // that result.
        assertTrue(ScreenDriver.waitFor { first.isFinishing })
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        // getPassword(false) must return the new value, which is what makes the second change's
        // current password stale.
        assertEquals("Alice#2025", LoginSettings.getInstance().getPassword(false))

        val second = change("Alice#2024", "Alice#2026")
        assertEquals("The current password is wrong", ShadowToast.getTextOfLatestToast())
        // A refused change leaves the edit page open.
        assertFalse(second.isFinishing)
    }
}
