package com.gallatra.hjt.whiteboard

import android.view.MotionEvent
import android.view.View
import com.gallatra.hjt.R
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.call.CallScreen
import com.gallatra.hjt.call.Conversation
import com.gallatra.hjt.chat.ChatRoom
import em.common.EMFactory
import em.engine.ShadowEWBEngineImpl
import org.junit.Assert.assertTrue
import org.robolectric.shadow.api.Shadow

/** The call's whiteboard as alice reaches it: in 1001, her screen shared, then the share menu. */
object Whiteboard {

    /** The board of the app's whiteboard engine, as the engine keeps it. */
    fun strokes(): List<ShadowEWBEngineImpl.Stroke> = Shadow.extract<ShadowEWBEngineImpl>(EMFactory.instanceWb).strokes()

    /** alice is in 1001 with the conference's chat, and so its whiteboard engine. */
    fun call(): Conversation {
        val call = ChatRoom.call()
        assertTrue(ScreenDriver.waitFor { EMFactory.instanceWb != null })
        return call
    }

    /** "Share" (the screen), then "Share" again and "Whiteboard": the board is open to draw on. */
    fun open(call: Conversation = call()): Conversation {
        CallScreen.shareScreen(call)
        assertTrue(ScreenDriver.waitFor { CacheManager.getInstance().isSharing })
        assertTrue(ScreenDriver.click("Share"))
        assertTrue(ScreenDriver.click("Whiteboard"))
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("Pen") })
        return call
    }

    /** A finger stroke across the board, from (x0, y0) to (x1, y1) in parts of its size. */
    fun draw(call: Conversation, x0: Float, y0: Float, x1: Float, y1: Float) {
        val board = call.findViewById<View>(R.id.wb_view_holder_layout)
        assertTrue(board.width > 0)
        val at = IntArray(2).also { board.getLocationInWindow(it) }
        val t = android.os.SystemClock.uptimeMillis()
        listOf(Triple(MotionEvent.ACTION_DOWN, x0, y0), Triple(MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2),
            Triple(MotionEvent.ACTION_UP, x1, y1)).forEach { (action, x, y) ->
            val event = MotionEvent.obtain(t, t, action, at[0] + x * board.width, at[1] + y * board.height, 0)
            call.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        ScreenDriver.idle()
    }
}
