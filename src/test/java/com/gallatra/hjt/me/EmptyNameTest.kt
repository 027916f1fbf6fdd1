/*
 * Clears the display name on its edit page and taps Done. It then checks that the page stayed open
 * and that the cached login response still holds the old name.
 */
package com.gallatra.hjt.me

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.fragment.me.MeDetailKtActivity
import com.gallatra.hjt.fragment.me.PersonalInfoEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Me → account details → Display name: an emptied name can't be saved. */
@RunWith(RobolectricTestRunner::class)
class EmptyNameTest {

    @Test
    fun emptyNameIsRefused() {
        MeScreens.openMe()
        MeScreens.open("Alice", MeDetailKtActivity::class.java)
        val edit = MeScreens.open("Display name", PersonalInfoEditActivity::class.java)
        assertTrue(ScreenDriver.type(0, ""))
        assertTrue(ScreenDriver.tap("Done"))
        // The wait's result is not asserted: it gives a finish the time to happen, and the next
        // line expects that none did.
        ScreenDriver.waitFor { edit.isFinishing }

        assertFalse(edit.isFinishing)
        // The stored name is read back from the cached login response; "Alice" is the name alice's
        // account starts with.
        assertEquals("Alice", CacheManager.getInstance().getLoginResp()?.displayName)
    }
}
