/*
 * Exercises four side controls of the call screen in one run: the audio route popup, the camera
 * switch, the raised hand and chat. Each step presses a bound view or a labelled text. It then
 * checks the engine, the cached speaker mode or the started activity.
 */
package com.gallatra.hjt.call

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.sdk.AudioController
import org.junit.Assert.assertEquals
import com.gallatra.hjt.flutterext.MyFlutterActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Speaker route, switch camera, hand up and chat controls of the call screen. */
@RunWith(RobolectricTestRunner::class)
class CallSideControlsTest {

    @Test
    fun speakerSwitchCameraHandAndChatControls() {
        val call = CallScreen.dial("1003") // alice is not the host here
        CallScreen.press(CallScreen.controls(call).speakerIcon)
        assertTrue(ScreenDriver.texts().containsAll(listOf("Speaker", "Earpiece", "Headset")))
        assertTrue(ScreenDriver.click("Headset"))
        // The route choice is checked through the cached speaker mode, not through anything on
        // screen.
        assertEquals(AudioController.MODE_SPEAKER, CacheManager.getInstance().speakerMode)

        // The front camera is asserted first so that the switch below shows as a change.
        assertTrue(CallScreen.engine.isFrontCamera)
        CallScreen.press(CallScreen.controls(call).gridIconA)
        assertTrue(ScreenDriver.waitFor { !CallScreen.engine.isFrontCamera })

        CallScreen.press(CallScreen.controls(call).handIcon)
        assertTrue(ScreenDriver.waitFor { CallScreen.engine.isHandUp })
        assertTrue(ScreenDriver.texts().contains("Hand raised"))

        assertTrue(ScreenDriver.click("Chat"))
        assertNotNull(ScreenDriver.waitForStarted(MyFlutterActivity::class.java))
    }
}
