package com.gallatra.hjt.me

import android.webkit.WebView
import com.gallatra.hjt.R
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.fragment.me.UsageStatisticsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Me → Usage statistics: the page comes from the sign-in server's web pages, with the session
 * token; its back control closes it.
 */
@RunWith(RobolectricTestRunner::class)
class UsageStatisticsTest {

    @Test
    fun statisticsPageComesFromTheServer() {
        MeScreens.openMe()
        val page = MeScreens.open("Usage statistics", UsageStatisticsActivity::class.java)
        val url = shadowOf(page.findViewById<WebView>(R.id.web_view_4)).lastLoadedUrl
        assertTrue(url, Regex("^https?://localhost(:\\d+)?/mobile/#/vds\\?token=\\w+").containsMatchIn(url))
        assertTrue(ScreenDriver.touch(page.findViewById(R.id.back_button)))
        assertTrue(page.isFinishing)
    }
}
