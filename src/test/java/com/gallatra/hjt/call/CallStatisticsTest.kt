package com.gallatra.hjt.call

import com.gallatra.hjt.ScreenDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The statistics window shows a row per open channel, as the call stands. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the window's list lays out its rows when drawn natively
class CallStatisticsTest {

    @Test
    fun statisticsFollowTheCall() {
        val call = CallScreen.dial()
        CallScreen.guest("Guest A")
        CallScreen.press(CallScreen.controls(call).signalIcon)
        assertTrue(ScreenDriver.waitFor { ScreenDriver.topTexts().containsAll(listOf("Audio sent", "Presentation send", "Audio received", "Guest A")) })
        assertTrue(ScreenDriver.topTexts().contains("1024")) // 720p sent

        CallScreen.engine.enableMic(false)
        assertTrue(ScreenDriver.waitFor { !ScreenDriver.topTexts().contains("Audio sent") })
        assertFalse(ScreenDriver.topTexts().isEmpty())
    }
}
