/*
 * Turns on the "Join with camera off" toggle, then joins 1001. It checks that the engine and the
 * camera icon both show the camera off, and that one tap on Video turns it on.
 */
package com.gallatra.hjt.call

import com.gallatra.hjt.ScreenDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Joined with the camera off, the camera control and the SDK agree. */
@RunWith(RobolectricTestRunner::class)
class CameraOffJoinTest {

    @Test
    fun joinedWithCameraOffTheCameraControlSaysSo() {
        com.gallatra.hjt.main.MainScreen.loginAndOpen(*com.gallatra.hjt.main.MainScreen.CALL_PERMISSIONS)
        assertTrue(ScreenDriver.toggle("Join with camera off"))
        assertTrue(com.gallatra.hjt.main.MainScreen.typeInPage(0, "1001"))
        assertTrue(ScreenDriver.click("Video call"))
        // The screen is reached through ScreenDriver directly rather than CallScreen.dial, so the
        // toggle can be set first.
        val call = ScreenDriver.start(ScreenDriver.waitForStarted(Conversation::class.java)!!) as Conversation
        assertTrue(ScreenDriver.waitFor { !CallScreen.engine.cameraEnabled() })
        assertTrue(CallScreen.controls(call).cameraIcon.isSelected)
        // one tap turns it on
        assertTrue(ScreenDriver.click("Video"))
        assertTrue(ScreenDriver.waitFor { CallScreen.engine.cameraEnabled() })
    }
}
