package com.gallatra.hjt.call

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.databinding.ConversationControlBinding
import com.gallatra.hjt.main.MainScreen
import ev.common.EVEngine
import ev.common.EVFactory
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Reaches the call screen as a user does: sign in as alice, Join tab, a number, "Video call". */
object CallScreen {

    /** The app's own engine (its device on the stand-in server). */
    val engine: EVEngine get() = EVFactory.createEngine()

    fun dial(number: String = "1001", button: String = "Video call"): Conversation {
        MainScreen.loginAndOpen(*MainScreen.CALL_PERMISSIONS)
        assertTrue(MainScreen.typeInPage(0, number))
        assertTrue(ScreenDriver.click(button))
        val call = ScreenDriver.waitForStarted(Conversation::class.java)
        assertNotNull(call)
        val screen = ScreenDriver.start(call!!) as Conversation
        createSurfaces(screen.window.decorView)
        return screen
    }

    /** As the system does once the window shows: each video window's surface is created. */
    private fun createSurfaces(view: View) {
        if (view is SurfaceView) {
            val holder = shadowOf(view).fakeSurfaceHolder
            holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { createSurfaces(view.getChildAt(it)) }
        ScreenDriver.idle()
    }

    /** Touches [view] of the call screen, as a finger does. */
    fun press(view: View) {
        assertTrue(view.performClick())
        ScreenDriver.idle()
    }

    /** The call screen's controls, as its layout binds them. */
    fun controls(call: Conversation): ConversationControlBinding =
        ConversationControlBinding.bind(call.findViewById(com.gallatra.hjt.R.id.control_layout))

    /** Another device joins [number] without an account, as [name]. */
    fun guest(name: String, number: String = "1001"): EVEngine {
        val guest = EVEngine()
        guest.joinConferenceWithLocation("localhost", 0, number, name, "")
        return guest
    }
}
