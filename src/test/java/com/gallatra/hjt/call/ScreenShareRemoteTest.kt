/*
 * Has alice share her screen with a guest present and records each content event the guest's
 * engine reports. The first event must be an enabled content stream in the download direction.
 * Stopping through the share menu must add exactly one more event, a disabled one. The audio
 * manager shadow lets the playback-capture policy register while sharing.
 */
package com.gallatra.hjt.call

import com.gallatra.hjt.ScreenDriver
import ev.common.EVCommon
import ev.common.EVEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The others in the conference receive the screen alice shares, until she stops it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlaybackCaptureAudioManager::class])
class ScreenShareRemoteTest {

    @Test
    fun aGuestReceivesTheSharedScreenUntilItStops() {
        val call = CallScreen.dial()
        val guest = CallScreen.guest("Guest A")
        val received = CopyOnWriteArrayList<EVCommon.ContentInfo>()
        guest.addEventListener(object : EVEngine.EventListener() {
            override fun onContent(info: EVCommon.ContentInfo) {
                received.add(info)
            }
        })
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("Guest A") })

        CallScreen.shareScreen(call)
        assertTrue(ScreenDriver.waitFor { received.isNotEmpty() })
        val started = received.last()
        assertTrue(started.enabled)
        // Download, because on the guest's side the content comes in.
        assertEquals(EVCommon.StreamDir.Download, started.dir)
        assertEquals(EVCommon.StreamType.Content, started.type)

        assertTrue(ScreenDriver.click("Share"))
        assertTrue(ScreenDriver.click("Screen sharing stopped"))
        // A size of two means the stop event is the only one after the start.
        assertTrue(ScreenDriver.waitFor { received.size == 2 })
        assertEquals(false, received.last().enabled)
        assertEquals(EVCommon.StreamDir.Download, received.last().dir)
    }
}
