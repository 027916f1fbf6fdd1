/*
 * Opens the Invite popup on the hosted call and checks its two copy actions through the system
 * clipboard. The number copy must leave exactly "1001" there. Copy meeting info must leave an
 * invitation with the ID, the meeting name and a join path.
 */
package com.gallatra.hjt.call

import android.content.ClipboardManager
import android.content.Context
import com.gallatra.hjt.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The invite control's conference info popup: the number copied, then the whole invitation. */
@RunWith(RobolectricTestRunner::class)
class ConfInfoTest {

    @Test
    fun numberAndInvitationAreCopied() {
        CallScreen.dial()
        assertTrue(ScreenDriver.click("Invite"))
        assertTrue(ScreenDriver.topTexts().containsAll(listOf("Weekly sync", "Meeting ID", "Join link", "Copy meeting info")))
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy row is found by the text "1001  Copy", two spaces included.
        assertTrue(ScreenDriver.click("1001  Copy"))
        assertEquals("1001", clipboard.primaryClip!!.getItemAt(0).text.toString())

        assertTrue(ScreenDriver.click("Copy meeting info"))
        // Only this copy is awaited; the number copy above is read at once.
        assertTrue(ScreenDriver.waitFor { clipboard.primaryClip!!.getItemAt(0).text.toString().contains("Meeting ID: 1001") })
        val invitation = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(invitation, invitation.contains("Meeting name: Weekly sync") && invitation.contains("/join/1001"))
    }
}
