/*
 * Renames the account from its details page. It checks that both the details activity and the main
 * activity, kept from openMe and open, show the new name without being reopened.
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

/** Me → account details → Display name: the new name shows on the details page and on the Me tab. */
@RunWith(RobolectricTestRunner::class)
class RenameTest {

    @Test
    fun newNameShowsOnDetailsAndMeTab() {
        val main = MeScreens.openMe()
        val detail = MeScreens.open("Alice", MeDetailKtActivity::class.java)
        val edit = MeScreens.open("Display name", PersonalInfoEditActivity::class.java)
        assertTrue(ScreenDriver.type(0, "Alicia"))
        assertTrue(ScreenDriver.tap("Done"))

        // The edit page finishing after Done marks the rename as accepted; the toast is read only
        // after that.
        assertTrue(ScreenDriver.waitFor { edit.isFinishing })
        assertEquals("Renamed", ShadowToast.getTextOfLatestToast())
        // Both screens may update later than the toast, so the check polls until each one shows
        // the new name.
        assertTrue(ScreenDriver.waitFor { "Alicia" in MeScreens.textsOf(detail) && "Alicia" in MeScreens.textsOf(main) })
        // The old name is a prefix of the new one, but "in" on the list of texts matches whole
        // strings, so this checks that the old label is gone from the Me tab.
        assertFalse("Alice" in MeScreens.textsOf(main))
    }
}
