/*
 * Drives alice's own shared board with Whiteboard.open and Whiteboard.draw, then reads back what
 * the app's whiteboard engine recorded through Whiteboard.strokes. The strokes are checked in this
 * order: a pencil stroke, a red stroke of width 8, an oval, a rectangle, then undo and clear. Each
 * check expects a stroke count built on the steps before it, so the draws must stay in this order.
 */
package com.gallatra.hjt.whiteboard

import android.graphics.Color
import android.view.View
import com.gallatra.hjt.R
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.call.CallScreen
import com.gallatra.hjt.call.ShadowPlaybackCaptureAudioManager
import em.common.EWBEngine.ShapeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** alice draws on the whiteboard she shares: pencil, a red wide pen, oval, rectangle; undo, clear. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlaybackCaptureAudioManager::class])
class WhiteboardDrawTest {

    @Test
    fun strokesPensShapesUndoAndClearReachTheEngine() {
        val call = Whiteboard.open()
        Whiteboard.draw(call, .2f, .2f, .4f, .5f)
        assertTrue(ScreenDriver.waitFor { Whiteboard.strokes().size == 1 })
        // With no tool picked yet, the first stroke is expected to be a pencil stroke.
        assertEquals(ShapeType.PENCIL.value(), Whiteboard.strokes()[0].shape)
        assertTrue(ScreenDriver.waitFor { CallScreen.engine.getOption("screen.frame") == "1280x720" }) // the board is shared

        assertTrue(ScreenDriver.click("Pen")) // the pen in use opens its colours and widths, the board in sight
        val pens = ScreenDriver.roots().last()
        val board = call.findViewById<View>(R.id.wb_view_holder_layout)
        // The pen menu's window must cover less area than the board, so the board stays in sight
        // while colours are chosen.
        assertTrue(pens.width * pens.height < board.width * board.height)
        assertTrue(ScreenDriver.touch(pens.findViewById(R.id.btn_color_red)))
        assertTrue(ScreenDriver.touch(pens.findViewById(R.id.btn_line_width_3)))
        Whiteboard.draw(call, .5f, .2f, .7f, .6f)
        assertTrue(ScreenDriver.waitFor { Whiteboard.strokes().size == 2 })
        assertEquals(Color.RED, Whiteboard.strokes()[1].color)
        // Choosing btn_line_width_3 is expected to give an engine width of 8.
        assertEquals(8, Whiteboard.strokes()[1].width)

        assertTrue(ScreenDriver.click("Shape"))
        assertTrue(ScreenDriver.waitFor { call.findViewById<View>(R.id.btn_selector_shape).isSelected })
        // No shape has been picked from the menu yet, so this stroke is expected to come out as an
        // oval.
        Whiteboard.draw(call, .1f, .6f, .3f, .9f)
        assertTrue(ScreenDriver.click("Shape")) // the shape in use opens the shapes
        assertTrue(ScreenDriver.touch(ScreenDriver.roots().last().findViewById(R.id.rbRectCurve)))
        Whiteboard.draw(call, .6f, .6f, .9f, .9f)
        assertTrue(ScreenDriver.waitFor { Whiteboard.strokes().size == 4 })
        // drop(2) skips the pencil and red strokes, which leaves the two shape strokes in the
        // order they were drawn.
        assertEquals(listOf(ShapeType.OVAL_CURVE.value(), ShapeType.RECTANGLE_CURVE.value()), Whiteboard.strokes().drop(2).map { it.shape })

        assertTrue(ScreenDriver.click("Undo"))
        // Undo takes off only the last stroke, the rectangle, so the oval is last again.
        assertTrue(ScreenDriver.waitFor { Whiteboard.strokes().size == 3 })
        assertEquals(ShapeType.OVAL_CURVE.value(), Whiteboard.strokes().last().shape)
        assertTrue(ScreenDriver.click("Clear"))
        assertTrue(ScreenDriver.waitFor { Whiteboard.strokes().isEmpty() })
    }
}
