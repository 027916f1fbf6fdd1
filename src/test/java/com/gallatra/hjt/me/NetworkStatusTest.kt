package com.gallatra.hjt.me

import android.view.View
import com.gallatra.hjt.R
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.fragment.me.NetworkDetailsActivity
import com.gallatra.hjt.fragment.me.NetworkStatusActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Me → Help (the network status page): signed in and registered, nothing failing, the icon reads
 * "Network status"; the title bar, status block and labelled values lie one under another, and a
 * touch on "Details" opens the details page.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkStatusTest {

    @Test
    fun helpShowsNormalNetworkStatus() {
        MeScreens.openMe()
        val page = MeScreens.open("Help", NetworkStatusActivity::class.java)
        assertTrue(MeScreens.textsOf(page).containsAll(listOf("Network status", "Sign in", "Registration", "Call rate")))
        assertFalse("Network abnormal" in MeScreens.textsOf(page))
        // the title bar, then the status block, then the values, none on another
        val title = page.findViewById<View>(R.id.back_title)
        val status = page.findViewById<View>(R.id.Network_status)
        assertTrue(title.height > 0 && status.top >= title.bottom)
        assertTrue(listOf(R.id.status_text_login, R.id.status_text_call, R.id.status_text_quality_content)
            .map { page.findViewById<View>(it) }.zipWithNext().all { (a, b) -> a.top >= status.bottom && b.top >= a.bottom })
        assertTrue(ScreenDriver.touch("Details"))
        assertNotNull(ScreenDriver.waitForStarted(NetworkDetailsActivity::class.java))
    }
}
