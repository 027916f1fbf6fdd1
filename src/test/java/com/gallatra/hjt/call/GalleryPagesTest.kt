/*
 * Fills meeting 1001 with eight participants and sends synthetic swipes to the call's
 * ControlViewpager, checking the engine's layout mode and page after each one. The order matters.
 * The first next swipe leaves speaker layout for gallery page 1 (Guests 1 to 6), and the second
 * reaches page 2 (Guest 7). A third stays on page 2, and two back swipes return to page 1 and then
 * to speaker layout.
 */
package com.gallatra.hjt.call

import android.os.SystemClock
import android.view.MotionEvent
import com.gallatra.hjt.R
import com.gallatra.hjt.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Swiping over the video: from the speaker to the gallery layout, through its pages of six, and
 * back.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryPagesTest {

    @Test
    fun swipesChangeLayoutAndPage() {
        val call = CallScreen.dial()
        (1..7).forEach { CallScreen.guest("Guest $it") }
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("8 participants") })
        assertTrue(ScreenDriver.texts().contains("Guest 1"))
        assertFalse(ScreenDriver.texts().contains("Guest 2")) // one speaker

        val pager = call.findViewById<ControlViewpager>(R.id.viewpager)
        fun swipe(toNext: Boolean) {
            // A next swipe moves the finger from x 300 to 100 at a fixed y of 200; a back swipe
            // runs the other way.
            val (from, to) = if (toNext) 300f to 100f else 100f to 300f
            val t = SystemClock.uptimeMillis()
            for ((action, x) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)) {
                // All three events share one down time and the same event time, 10 ms after it.
                val event = MotionEvent.obtain(t, t + 10, action, x, 200f, 0)
                pager.onTouchEvent(event)
                event.recycle()
            }
            ScreenDriver.idle()
        }
        swipe(true)
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().containsAll((1..6).map { "Guest $it" }) })
        assertEquals(Conversation.LAYOUT_GALLERY, CallScreen.engine.layoutMode)
        swipe(true)
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("Guest 7") && !ScreenDriver.texts().contains("Guest 1") })
        assertEquals(2, CallScreen.engine.pageInfo.currentPage)
        swipe(true) // no third page
        assertEquals(2, CallScreen.engine.pageInfo.currentPage)
        swipe(false)
        assertTrue(ScreenDriver.waitFor { CallScreen.engine.pageInfo.currentPage == 1 })
        swipe(false)
        assertTrue(ScreenDriver.waitFor { CallScreen.engine.layoutMode == Conversation.LAYOUT_SPEAKER })
    }
}
