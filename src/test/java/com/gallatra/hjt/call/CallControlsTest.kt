/*
 * Drives the call screen as a user would: it dials in, taps Mic and Video, and checks both the
 * engine state read through CallScreen.engine and the selected state of the bound control icons.
 */
package com.gallatra.hjt.call

import com.gallatra.hjt.ScreenDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The call screen's own controls (ConversationControlBinding): microphone and camera reach the SDK. */
@RunWith(RobolectricTestRunner::class)
class CallControlsTest {

    @Test
    fun micAndCameraControlsReachTheSdk() {
        val call = CallScreen.dial()
        // The title, the meeting number, the self name and the three control labels must all show
        // before any control is tapped.
        assertTrue(ScreenDriver.texts().containsAll(listOf("Weekly sync", "1001", "Alice", "Mic", "Video", "Leave")))

        assertTrue(ScreenDriver.click("Mic"))
        assertTrue(ScreenDriver.waitFor { !CallScreen.engine.micEnabled() })
        // A selected mic icon stands for the muted state, so it is checked only after the engine
        // reports the mic off.
        assertTrue(CallScreen.controls(call).micIcon.isSelected)
        assertTrue(ScreenDriver.click("Mic"))
        assertTrue(ScreenDriver.waitFor { CallScreen.engine.micEnabled() })

        assertTrue(ScreenDriver.click("Video"))
        assertTrue(ScreenDriver.waitFor { !CallScreen.engine.cameraEnabled() })
        assertTrue(CallScreen.controls(call).cameraIcon.isSelected)
        assertFalse(ScreenDriver.texts().contains("Alice")) // the self view is gone
    }
}
