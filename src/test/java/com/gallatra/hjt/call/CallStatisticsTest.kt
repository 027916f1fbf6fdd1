package com.gallatra.hjt.call

import com.gallatra.hjt.ScreenDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The statistics window shows a row per open channel, as the call stands. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CallStatisticsTest {

    @Test
    fun statisticsFollowTheCall() {
        val call = CallScreen.dial()
        CallScreen.guest("Guest A")
        CallScreen.press(CallScreen.controls(call).signalIcon)
        // the window is drawn each time it is looked at (its list lays out its rows when drawn)
        fun shown() = ScreenDriver.snapshot(File(System.getProperty("java.io.tmpdir"), "stats"), "stats").let { ScreenDriver.topTexts() }
        assertTrue(ScreenDriver.waitFor { shown().containsAll(listOf("Audio sent", "Presentation send", "Audio received", "Guest A")) })

        CallScreen.engine.enableMic(false)
        assertTrue(ScreenDriver.waitFor { !shown().contains("Audio sent") })
        assertFalse(ScreenDriver.topTexts().isEmpty())
    }
}
