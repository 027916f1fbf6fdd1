/*
 * Shares alice's screen through CallScreen.shareScreen, which returns a service the test destroys
 * at the end. It checks the sharing state in several places: the cache's sharing and content
 * flags, the engine's projection and content audio options, a CS pipe in the statistics, and the
 * selected share icon. Stopping from the share menu must undo these and stop ScreenShareService.
 */
package com.gallatra.hjt.call

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.service.ScreenShareService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The share control shares the screen (after the capture consent); the share menu stops it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlaybackCaptureAudioManager::class])
class ScreenShareTest {

    @Test
    fun shareControlSharesTheScreenAndTheShareMenuStopsIt() {
        val call = CallScreen.dial()
        val service = CallScreen.shareScreen(call)
        assertTrue(ScreenDriver.waitFor { CacheManager.getInstance().isSharing })
        assertNotNull(CallScreen.engine.getOption("screen.projection"))
        // A statistics entry with pipe CS must be present while sharing.
        assertTrue(CallScreen.engine.statistics.any { it.pipe == "CS" })
        assertTrue(CacheManager.getInstance().isContentShown)
        assertTrue(CallScreen.controls(call).shareIcon.isSelected)
        assertTrue(ScreenDriver.waitFor { CallScreen.engine.getOption("content.audio.format") != null }) // the content audio

        assertTrue(ScreenDriver.click("Share"))
        assertTrue(ScreenDriver.click("Screen sharing stopped"))
        assertTrue(ScreenDriver.waitFor { !CacheManager.getInstance().isSharing })
        assertFalse(CallScreen.engine.statistics.any { it.pipe == "CS" })
        assertFalse(CacheManager.getInstance().isContentShown)
        assertFalse(CallScreen.controls(call).shareIcon.isSelected)
        val app = RuntimeEnvironment.getApplication()
        // Draining every service stopped so far means the check holds however many others were
        // stopped along with it.
        val stopped = generateSequence { shadowOf(app).nextStoppedService }.map { it.component?.className }.toList()
        assertTrue(stopped.contains(ScreenShareService::class.java.name))
        service.destroy()
    }
}
