package com.gallatra.hjt.call

import android.webkit.WebView
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.cache.CacheManager
import ev.common.EVEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A vote started on the conference's web pages: the more menu's vote row opens its page, the
 * screen's height, on the server the login went to; its close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class VoteTest {

    @Test
    fun voteRowOpensTheVotePage() {
        val call = CallScreen.dial()
        EVEngine.startVote("1001", "7")
        assertTrue(ScreenDriver.waitFor { call.getCallController().voteId == "7" })
        assertTrue(ScreenDriver.click("More"))
        assertTrue(ScreenDriver.click("Vote"))
        val dialog = ScreenDriver.roots().last()
        assertEquals(call.window.decorView.height, dialog.height) // the screen's height
        val page = dialog.findViewById<WebView>(com.gallatra.hjt.R.id.web_view)
        val token = CacheManager.getInstance().token
        assertEquals("https://localhost/mobile/#/voting/7?token=$token&lang=en", shadowOf(page).lastLoadedUrl)
        assertTrue(ScreenDriver.touch(dialog.findViewById(com.gallatra.hjt.R.id.ibtn_close)))
        assertFalse(dialog.isAttachedToWindow)
    }
}
