package com.gallatra.hjt.call

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.cache.CacheManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Leave: the call ends and the call screen closes. */
@RunWith(RobolectricTestRunner::class)
class LeaveCallTest {

    @Test
    fun leaveClosesTheCall() {
        val call = CallScreen.dial("1003") // not the host: leaves at once
        assertTrue(ScreenDriver.click("Leave"))
        assertTrue(ScreenDriver.waitFor { call.isFinishing && !CacheManager.getInstance().isInMeeting })
    }
}
