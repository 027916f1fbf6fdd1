/*
 * Joins 1001 without an account, taps Invite and then WeChat, and checks that the next started
 * intent is a send to the WeChat package carrying the invitation text.
 */
package com.gallatra.hjt.call

import android.content.Intent
import com.gallatra.hjt.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A guest shares the conference's invitation to WeChat from the conference info popup. */
@RunWith(RobolectricTestRunner::class)
class WeChatShareTest {

    @Test
    fun invitationGoesToWeChat() {
        CallScreen.joinWithoutAccount()
        assertTrue(ScreenDriver.click("Invite"))
        assertTrue(ScreenDriver.click("WeChat"))
        val share = ScreenDriver.nextStarted()!!
        // Action and package are compared as one pair, so a failure shows both values.
        assertEquals(Intent.ACTION_SEND to "com.tencent.mm", share.action to share.`package`)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text is the assertion message, so a failure prints the whole invitation.
        assertTrue(text, text.contains("Weekly sync") && text.contains("1001") && text.contains("/join/1001"))
    }
}
