/*
 * Builds the call activity with Robolectric's activity controller and pairs it with a
 * ConversationCameraListener.ManagerBeforeQ. It runs one pause and resume cycle with the camera
 * on, then one after Video turns it off. The helper pauses the manager before the activity and
 * resumes it after, then idles the main looper 200 ms so delayed work runs.
 */
package com.gallatra.hjt.call

import android.os.Looper
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.main.MainScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The call screen's camera handling on devices before Android 10: video restarts when the screen
 * comes back with the camera on, and a camera turned off stays off.
 */
@RunWith(RobolectricTestRunner::class)
class CameraResumeTest {

    @Test
    fun cameraTurnedOffStaysOffWhenTheScreenComesBack() {
        MainScreen.loginAndOpen(*MainScreen.CALL_PERMISSIONS)
        assertTrue(MainScreen.typeInPage(0, "1001"))
        assertTrue(ScreenDriver.click("Video call"))
        val screen = Robolectric.buildActivity(Conversation::class.java, ScreenDriver.waitForStarted(Conversation::class.java)).setup()
        val call = screen.get()
        val camera = ConversationCameraListener(call.getCallController(), call).ManagerBeforeQ()
        fun pauseAndResume() {
            camera.onPause()
            screen.pause().resume()
            camera.onResume(call)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        pauseAndResume()
        assertTrue(ScreenDriver.waitFor { CallScreen.engine.cameraEnabled() })

        assertTrue(ScreenDriver.click("Video"))
        assertTrue(ScreenDriver.waitFor { !CallScreen.engine.cameraEnabled() })
        pauseAndResume()
        // The camera must not come back on, so waitFor has to report false here.
        assertFalse(ScreenDriver.waitFor { CallScreen.engine.cameraEnabled() })
    }
}
