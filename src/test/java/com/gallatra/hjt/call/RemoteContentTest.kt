/*
 * Has a guest in alice's conference share content and checks that the cache's content flag turns
 * on while its sharing flag and the share icon stay off. Stopping the content clears the flag
 * again.
 */
package com.gallatra.hjt.call

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.cache.CacheManager
import ev.common.EVCommon
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Content another site shares shows on the call screen (not as alice's own sharing), until it stops. */
@RunWith(RobolectricTestRunner::class)
class RemoteContentTest {

    @Test
    fun contentAnotherSiteSharesShowsUntilItStops() {
        val call = CallScreen.dial()
        val guest = CallScreen.guest("Guest A")
        // The guest's name on screen shows the guest is in the call before any content is sent.
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("Guest A") })

        guest.sendContent(EVCommon.EVWhiteBoardMode.Content)
        assertTrue(ScreenDriver.waitFor { CacheManager.getInstance().isContentShown })
        assertFalse(CacheManager.getInstance().isSharing)
        assertFalse(CallScreen.controls(call).shareIcon.isSelected)

        guest.stopContent()
        assertTrue(ScreenDriver.waitFor { !CacheManager.getInstance().isContentShown })
    }
}
