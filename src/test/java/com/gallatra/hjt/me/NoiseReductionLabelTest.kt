/*
 * Drives the Me tab into Settings and then the noise reduction page. It checks that each choice
 * there changes the engine's audio.noiseSuppression option and the cached flag, and that the
 * settings row relabels once the page is left. The settings activity is built by hand from the
 * intent it was started with, so the test itself pauses, stops, restarts and resumes it around the
 * child page.
 */
package com.gallatra.hjt.me

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.cache.AudioSettingsCache
import com.gallatra.hjt.fragment.me.NoiseReductionActivity
import com.gallatra.hjt.fragment.me.ParametersActivity
import ev.common.EVFactory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Me → Settings → Noise reduction: the level and on/off chosen there reach the SDK, and back on the
 * settings page the row shows the new state.
 */
@RunWith(RobolectricTestRunner::class)
class NoiseReductionLabelTest {

    @Test
    fun noiseReductionRowShowsTheChoiceOnReturn() {
        MeScreens.openMe()
        assertTrue(ScreenDriver.click("Settings"))
        // ScreenDriver.waitForStarted only hands back the intent; building the activity from it
        // with setup() is what runs its lifecycle up to resumed.
        val settings = Robolectric.buildActivity(ParametersActivity::class.java, ScreenDriver.waitForStarted(ParametersActivity::class.java)).setup()
        ScreenDriver.idle()
        // Records the row's label before any change, so the label checked at the end is known to
        // be new.
        assertTrue("\u5f00" in MeScreens.textsOf(settings.get()))

        assertTrue(ScreenDriver.click("Noise reduction"))
        val intent = ScreenDriver.waitForStarted(NoiseReductionActivity::class.java)
        assertNotNull(intent)
        // Moves the settings page to stopped, as when another page covers it; its restart further
        // down is what makes it read the state again.
        settings.pause().stop()
        val noise = ScreenDriver.start(intent!!)
        assertTrue(ScreenDriver.click("\u9ad8")) // level "high"
        // The SDK option is polled because the choice may reach it after the click returns; the
        // test expects 3 for this level.
        assertTrue(ScreenDriver.waitFor { EVFactory.createEngine().getOption("audio.noiseSuppression") == 3 })
        assertTrue(ScreenDriver.click("\u5173")) // off
        assertFalse(AudioSettingsCache.getInstance().noiseReduction)
        assertTrue(ScreenDriver.waitFor { EVFactory.createEngine().getOption("audio.noiseSuppression") == 0 })
        noise.finish()

        // Restart and resume bring the settings page back to the front, which is the path on which
        // its row must pick up the off state.
        settings.restart().resume()
        ScreenDriver.idle()
        assertTrue("\u5173" in MeScreens.textsOf(settings.get()))
    }
}
