/*
 * Drives a dialed call through its more menu by the rows' labels and checks three rows against the
 * engine and the shared cache. The video row turns the camera off and back on. The audio settings
 * row enters audio-only mode until its exit text is tapped. The rename row sets the display name.
 * The menu is reopened with More before each row.
 */
package com.gallatra.hjt.call

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.cache.CacheManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The call's more menu (ConfMorePopWindow): the video row turns the camera off and on, audio-only
 * mode and back, rename in the call.
 */
@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {

    @Test
    fun videoAudioOnlyAndRenameRows() {
        CallScreen.dial()
        assertTrue(ScreenDriver.click("More"))
        assertTrue(ScreenDriver.topTexts().containsAll(listOf("Start video", "Audio settings", "Group chat", "Rename", "Virtual background")))
        assertFalse(ScreenDriver.topTexts().contains("Vote")) // no vote invitation yet
        assertTrue(ScreenDriver.click("Start video"))
        // The camera state is polled, and the cache's local-video flag is read only after the
        // camera is seen off.
        assertTrue(ScreenDriver.waitFor { !CallScreen.engine.cameraEnabled() })
        assertTrue(CacheManager.getInstance().isLocalVideoMuted)
        assertTrue(ScreenDriver.click("More"))
        assertTrue(ScreenDriver.click("Start video")) // the row's label stays
        // The second tap on the same row must turn the camera back on.
        assertTrue(ScreenDriver.waitFor { CallScreen.engine.cameraEnabled() })

        assertTrue(ScreenDriver.click("More"))
        assertTrue(ScreenDriver.click("Audio settings"))
        // Audio-only mode shows as its exit text on screen, and the cache flag is read only once
        // that text appears.
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("Exit display mode") })
        assertTrue(CacheManager.getInstance().isAudioOnlyMode)
        assertTrue(ScreenDriver.click("Exit display mode"))
        assertTrue(ScreenDriver.waitFor { !ScreenDriver.texts().contains("Exit display mode") })
        assertFalse(CacheManager.getInstance().isAudioOnlyMode)

        assertTrue(ScreenDriver.click("More"))
        assertTrue(ScreenDriver.click("Rename"))
        // This types into the first text field on screen, which at this point is the rename
        // dialog's input.
        assertTrue(ScreenDriver.type(0, "Al B"))
        assertTrue(ScreenDriver.click("OK"))
        assertTrue(ScreenDriver.waitFor { CallScreen.engine.displayName == "Al B" })
        // The new name must show on screen as well as on the engine.
        assertTrue(ScreenDriver.texts().contains("Al B"))
        assertEquals("Al B", CallScreen.engine.displayName)
    }
}
