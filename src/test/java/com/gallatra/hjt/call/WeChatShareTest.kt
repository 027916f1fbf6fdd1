package com.gallatra.hjt.call

import android.content.Intent
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.main.MainScreen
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
        ScreenDriver.openLoginScreen(*MainScreen.CALL_PERMISSIONS)
        assertTrue(ScreenDriver.click("Join the meeting"))
        assertTrue(ScreenDriver.type(0, "1001"))
        assertTrue(ScreenDriver.type(1, "Tester"))
        assertTrue(ScreenDriver.click("Video call"))
        ScreenDriver.start(ScreenDriver.waitForStarted(Conversation::class.java)!!)
        assertTrue(ScreenDriver.click("Invite"))
        assertTrue(ScreenDriver.click("WeChat"))
        val share = ScreenDriver.nextStarted()!!
        assertEquals(Intent.ACTION_SEND to "com.tencent.mm", share.action to share.`package`)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Weekly sync") && text.contains("1001") && text.contains("/join/1001"))
    }
}
