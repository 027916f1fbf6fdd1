/*
 * Plays Bob's side with his guest call and a second whiteboard engine on his chat member's IM
 * engine. Once he enables and sends interactive whiteboard content, alice's screen shows the
 * receiving tip. His first drawn stroke replaces the tip with the visible board, which holds that
 * one stroke, and stopping his content hides the board again.
 */
package com.gallatra.hjt.whiteboard

import android.view.View
import com.gallatra.hjt.R
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.call.CallScreen
import com.gallatra.hjt.chat.ChatRoom
import em.engine.EWBEngineImpl
import ev.common.EVCommon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bob shares a whiteboard in 1001: alice sees the receiving tip, then his board, until he stops. */
@RunWith(RobolectricTestRunner::class)
class WhiteboardReceiveTest {

    @Test
    fun aBoardFromAnotherMemberShowsAfterTheReceivingTip() {
        val call = Whiteboard.call()
        val bob = CallScreen.guest("Bob")
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("Bob") })
        // Bob's board is made on his own IM engine for conference 1001, the room alice is in.
        val bobsBoard = EWBEngineImpl(ChatRoom.member("Bob").engine, "1001")
        bob.enableWhiteBoard(listOf(EVCommon.EVWhiteBoardMode.Interactive))
        bob.sendContent(EVCommon.EVWhiteBoardMode.Interactive)
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("Receiving whiteboard...") })

        // Bob's board sends a clear and then one begin, move and end stroke; the tip is expected
        // to stay until this drawing arrives.
        bobsBoard.clear()
        bobsBoard.setMouseBegin(100, 100)
        bobsBoard.setMouseMove(200, 150)
        bobsBoard.setMouseEnd(300, 200)
        assertTrue(ScreenDriver.waitFor { !ScreenDriver.texts().contains("Receiving whiteboard...") })
        // Only the drawn stroke counts on alice's engine; the clear adds none.
        assertEquals(1, Whiteboard.strokes().size)
        assertEquals(View.VISIBLE, call.findViewById<View>(R.id.white_board).visibility)

        bob.stopContent()
        assertTrue(ScreenDriver.waitFor { call.findViewById<View>(R.id.white_board).visibility == View.GONE })
    }
}
