package com.gallatra.hjt.call

import android.app.Activity
import android.content.Intent
import android.media.projection.IMediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.databinding.ConversationControlBinding
import com.gallatra.hjt.main.MainScreen
import com.gallatra.hjt.service.ScreenShareService
import ev.common.EVEngine
import ev.common.EVFactory
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAudioRecord

/** Reaches the call screen as a user does: sign in as alice, Join tab, a number, "Video call". */
object CallScreen {

    /** The app's own engine (its device on the stand-in server). */
    val engine: EVEngine get() = EVFactory.createEngine()

    /** [whileHeld]: what happens meanwhile elsewhere (a host admitting her from a waiting room). */
    fun dial(number: String = "1001", button: String = "Video call", whileHeld: () -> Unit = {}): Conversation {
        MainScreen.loginAndOpen(*MainScreen.CALL_PERMISSIONS)
        assertTrue(MainScreen.typeInPage(0, number))
        assertTrue(ScreenDriver.click(button))
        whileHeld()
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

    /** From the login screen's start page, this app joins 1001 without an account, as "Tester". */
    fun joinWithoutAccount(): Conversation {
        ScreenDriver.openLoginScreen(*MainScreen.CALL_PERMISSIONS)
        assertTrue(ScreenDriver.click("Join the meeting"))
        assertTrue(ScreenDriver.type(0, "1001"))
        assertTrue(ScreenDriver.type(1, "Tester"))
        assertTrue(ScreenDriver.click("Video call"))
        return ScreenDriver.start(ScreenDriver.waitForStarted(Conversation::class.java)!!) as Conversation
    }

    /** Another device joins [number] without an account, as [name]. */
    fun guest(name: String, number: String = "1001"): EVEngine {
        val guest = EVEngine()
        guest.joinConferenceWithLocation("localhost", 0, number, name, "")
        return guest
    }

    /** [user] signs in on another device and joins [number] from there, under the account's name. */
    fun member(user: String, password: String, number: String): EVEngine {
        val device = EVEngine()
        device.loginWithLocation("localhost", 0, user, device.encryptPassword(password))
        assertTrue(ScreenDriver.waitFor { device.userInfo != null })
        device.joinConference(number, "", "", false)
        return device
    }

    /**
     * "Share", and the system's consent to capture the screen (a projection token, as the consent
     * dialog returns it); the system then runs the projection service the call screen starts. Other
     * apps' audio plays at 48 kHz. Needs ShadowPlaybackCaptureAudioManager.
     */
    fun shareScreen(call: Conversation): ServiceController<ScreenShareService> {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(sizeInBytes / 96L) // 48 kHz, 16 bit mono
                return sizeInBytes
            }
        })
        assertTrue(ScreenDriver.click("Share"))
        val consent = shadowOf(call).nextStartedActivityForResult
        val token = Binder()
        token.attachInterface(object : IMediaProjection.Default() {
            override fun canProjectAudio() = true
            override fun canProjectVideo() = true
            override fun asBinder() = token
        }, IMediaProjection::class.java.name)
        val result = Intent().putExtras(Bundle().apply { putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token) })
        shadowOf(call).receiveResult(consent.intent, Activity.RESULT_OK, result)
        val app = RuntimeEnvironment.getApplication()
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == ScreenShareService::class.java.name }
        val service = Robolectric.buildService(ScreenShareService::class.java, started).create().startCommand(0, 1)
        ScreenDriver.idle()
        return service
    }
}
