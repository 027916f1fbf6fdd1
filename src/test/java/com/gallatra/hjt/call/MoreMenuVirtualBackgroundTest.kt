/*
 * Dials a call and checks that the more menu's virtual background row starts VirtualBgActivity.
 */
package com.gallatra.hjt.call

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.virtualbackground.VirtualBgActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The more menu's virtual background row opens the picker (route /hjt/virtualBg). */
@RunWith(RobolectricTestRunner::class)
class MoreMenuVirtualBackgroundTest {

    @Test
    fun virtualBackgroundRowOpensThePicker() {
        CallScreen.dial()
        assertTrue(ScreenDriver.click("More"))
        assertTrue(ScreenDriver.click("Virtual background"))
        // waitForStarted gives null if no such start comes, which fails here.
        assertNotNull(ScreenDriver.waitForStarted(VirtualBgActivity::class.java))
    }
}
