/*
 * Fills the change-password page with the correct current password and a three-character new one
 * typed twice. It checks that Save is turned down with a toast while the page stays open.
 */
package com.gallatra.hjt.me

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.fragment.me.MeDetailKtActivity
import com.gallatra.hjt.fragment.me.PersonalInfoEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Me → account details → Change password: a new password shorter than 4 characters is refused. */
@RunWith(RobolectricTestRunner::class)
class ShortPasswordTest {

    @Test
    fun shortPasswordIsRefused() {
        MeScreens.openMe()
        MeScreens.open("Alice", MeDetailKtActivity::class.java)
        val edit = MeScreens.open("Change password", PersonalInfoEditActivity::class.java)
        assertTrue(ScreenDriver.type(0, "Alice#2024"))
        // Three characters is one below the four-character limit; both new-password fields match,
        // so only the length can cause the refusal.
        assertTrue(ScreenDriver.type(1, "abc"))
        assertTrue(ScreenDriver.type(2, "abc"))
        assertTrue(ScreenDriver.tap("Save"))

        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast())
        // The page stays open on refusal, so the entry can be corrected.
        assertFalse(edit.isFinishing)
    }
}
