/*
 * Ends a first call, closes its activity by hand as the system would, starts a second call from
 * the same number and checks that a stroke drawn there reaches the whiteboard engine.
 */
package com.gallatra.hjt.whiteboard

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.call.CallScreen
import com.gallatra.hjt.call.Conversation
import com.gallatra.hjt.call.ShadowPlaybackCaptureAudioManager
import em.common.EMFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** The whiteboard works again in the next call, after the first call's screen has closed. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlaybackCaptureAudioManager::class])
class WhiteboardNextCallTest {

    @Test
    fun boardWorksInTheNextCall() {
        val first = Whiteboard.call()
        // Both "Leave" clicks have to succeed before the first call's screen can finish.
        assertTrue(ScreenDriver.click("Leave") && ScreenDriver.click("Leave"))
        assertTrue(ScreenDriver.waitFor { first.isFinishing })
        // The finishing activity is destroyed here and its window taken off the window manager, so
        // the old call's views are gone before the next call starts.
        ReflectionHelpers.callInstanceMethod<Unit>(android.app.Activity::class.java, first, "performDestroy") // the system closes it
        first.windowManager.removeViewImmediate(first.window.decorView)
        ScreenDriver.idle()
        assertTrue(ScreenDriver.click("Video call")) // 1001 is still in the number field
        val call = ScreenDriver.start(ScreenDriver.waitForStarted(Conversation::class.java)!!) as Conversation
        // The new call must have a whiteboard engine before its board is opened.
        assertTrue(ScreenDriver.waitFor { EMFactory.instanceWb != null })
        Whiteboard.open(call)
        Whiteboard.draw(call, .2f, .2f, .4f, .5f)
        assertTrue(ScreenDriver.waitFor { Whiteboard.strokes().size == 1 })
    }
}
