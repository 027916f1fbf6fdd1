package com.gallatra.hjt.me

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.fragment.me.NetworkStatusActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Me → Help (the network status page): signed in and registered, nothing failing, the icon reads
 * "Network status".
 */
@RunWith(RobolectricTestRunner::class)
class NetworkStatusTest {

    @Test
    fun helpShowsNormalNetworkStatus() {
        MeScreens.openMe()
        val page = MeScreens.open("Help", NetworkStatusActivity::class.java)
        assertTrue("Network status" in MeScreens.textsOf(page))
        assertFalse("Network abnormal" in MeScreens.textsOf(page))
    }
}
