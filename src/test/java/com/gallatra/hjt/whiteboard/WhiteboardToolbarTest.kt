/*
 * Has a guest in the call listen for whiteboard content events while alice opens her board. She
 * then hides the tool bar, brings it back with the edit entrance and stops sharing from the Share
 * menu. The guest's whiteboard events are kept in arrival order; the last one must say enabled
 * after opening and disabled after stopping. Afterwards sharing must be off and the last frame
 * sent must be 24x24.
 */
package com.gallatra.hjt.whiteboard

import android.view.View
import com.gallatra.hjt.R
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.call.CallScreen
import com.gallatra.hjt.call.ShadowPlaybackCaptureAudioManager
import ev.common.EVCommon
import ev.common.EVEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * alice hides the tool bar and brings it back, then closes the whiteboard from the share menu: the
 * guest saw it shared and then stop, and the last frame sent is the pause picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlaybackCaptureAudioManager::class])
class WhiteboardToolbarTest {

    @Test
    fun toolbarHidesAndShowsAndTheShareMenuClosesTheBoard() {
        val call = Whiteboard.call()
        val guest = CallScreen.guest("Guest A")
        // A copy-on-write list lets the listener add events while waitFor reads the list, without
        // locking.
        val received = CopyOnWriteArrayList<EVCommon.ContentInfo>()
        guest.addEventListener(object : EVEngine.EventListener() {
            override fun onContent(info: EVCommon.ContentInfo) {
                // Only whiteboard content is kept; events for other stream types are dropped.
                if (info.type == EVCommon.StreamType.WhiteBoard) received.add(info)
            }
        })
        Whiteboard.open(call)
        // Only the latest event is checked, so the same test catches the later switch to disabled.
        assertTrue(ScreenDriver.waitFor { received.lastOrNull()?.enabled == true })

        assertTrue(ScreenDriver.click("Hide"))
        assertTrue(ScreenDriver.waitFor { !ScreenDriver.texts().contains("Pen") })
        val edit = call.findViewById<View>(R.id.wb_edit_entrance)
        // With the tool bar hidden, the edit entrance is the way back to the tools.
        assertEquals(View.VISIBLE, edit.visibility)
        CallScreen.press(edit)
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("Pen") })

        assertTrue(ScreenDriver.click("Share"))
        // The menu item that stops sharing reads "Screen sharing stopped"; choosing it ends the
        // share and takes the board down with it.
        assertTrue(ScreenDriver.click("Screen sharing stopped"))
        assertTrue(ScreenDriver.waitFor { call.findViewById<View>(R.id.white_board).visibility == View.GONE })
        assertTrue(ScreenDriver.waitFor { received.lastOrNull()?.enabled == false })
        assertFalse(CacheManager.getInstance().isSharing)
        assertEquals("24x24", CallScreen.engine.getOption("screen.frame")) // the pause picture (mipmap/bg, halved)
    }
}
