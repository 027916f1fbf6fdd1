package com.gallatra.hjt.virtualbackground

import com.gallatra.hjt.ScreenDriver
import ev.common.EVFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The picker shows the camera's local preview: once its window's surface exists, the video SDK
 * draws the local video into it.
 */
@RunWith(RobolectricTestRunner::class)
class LocalPreviewTest {
    @Test
    fun previewWindowGetsTheLocalVideo() {
        PickerScreen.openFromCall()
        val preview = PickerScreen.createPreviewSurface()
        assertTrue(ScreenDriver.waitFor { EVFactory.createEngine().getOption("window.local") === preview })
    }
}
