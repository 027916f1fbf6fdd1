package com.gallatra.hjt.main

import android.widget.EditText
import com.gallatra.hjt.R
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.call.Conversation
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Join tab: a password-protected conference asks for its password (the main screen's password
 * dialog); an empty one is refused, the right one, typed into its field, redials and the call
 * screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordDialCallTest {
    @Test
    fun protectedConferenceAsksPasswordThenJoins() {
        MainScreen.loginAndOpen(*MainScreen.CALL_PERMISSIONS)
        assertTrue(MainScreen.typeInPage(0, "1002"))
        assertTrue(ScreenDriver.click("Video call"))
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().containsAll(listOf("Wrong password", "OK")) })

        assertTrue(ScreenDriver.click("OK")) // nothing typed: refused, the dialog stays
        assertTrue(ShadowToast.getTextOfLatestToast() == "Wrong password")
        assertTrue(ScreenDriver.texts().contains("OK"))

        val field = ScreenDriver.roots().last().findViewById<EditText>(R.id.et_title)
        assertTrue(ScreenDriver.touch(field)) // shown with a height, inside the dialog
        assertTrue(field.isFocused)
        assertTrue(ScreenDriver.type(0, "2468"))
        assertTrue(ScreenDriver.click("OK"))
        val call = ScreenDriver.waitForStarted(Conversation::class.java)
        assertNotNull(call)
        ScreenDriver.start(call!!)
        assertTrue(ScreenDriver.texts().containsAll(listOf("Board meeting", "Leave")))
    }
}
