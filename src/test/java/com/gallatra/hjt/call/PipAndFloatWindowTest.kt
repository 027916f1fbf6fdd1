/*
 * Checks that user-leave moves the call screen into picture-in-picture, that stopping the screen
 * (not leaving it) starts the meeting window service, and that a restart stops that service. The
 * device is first given the picture-in-picture feature. Then alice logs in and video-calls 1001,
 * and the started Conversation intent is built into a Robolectric controller that drives the
 * lifecycle by hand.
 */
package com.gallatra.hjt.call

import android.content.pm.PackageManager
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.main.MainScreen
import com.gallatra.hjt.service.MeetingWindowService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Leaving the call screen for home keeps the video in a picture-in-picture window; while the
 * screen is in the background the floating window service keeps the meeting, until it returns.
 */
@RunWith(RobolectricTestRunner::class)
class PipAndFloatWindowTest {

    @Test
    fun homeEntersPipAndBackgroundStartsTheFloatWindow() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's package manager reports this feature only once it is set.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        MainScreen.loginAndOpen(*MainScreen.CALL_PERMISSIONS)
        assertTrue(MainScreen.typeInPage(0, "1001"))
        assertTrue(ScreenDriver.click("Video call"))
        val controller = Robolectric.buildActivity(Conversation::class.java, ScreenDriver.waitForStarted(Conversation::class.java)).setup()
        ScreenDriver.idle()

        controller.userLeaving()
        assertTrue(controller.get().isInPictureInPictureMode)

        val window = MeetingWindowService::class.java.name
        // Draining the queue of services started so far leaves the later nextStartedService to
        // read only what stopping the screen starts.
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertFalse(window in started)
        controller.pause().stop()
        assertEquals(window, shadowOf(app).nextStartedService?.component?.className)
        controller.restart().start()
        assertEquals(window, shadowOf(app).nextStoppedService?.component?.className)
    }
}
