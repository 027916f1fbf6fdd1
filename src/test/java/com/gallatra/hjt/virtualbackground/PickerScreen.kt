package com.gallatra.hjt.virtualbackground

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.call.Conversation
import com.gallatra.hjt.call.toggleVirtualBackground
import com.gallatra.hjt.cache.AudioSettingsCache
import com.gallatra.hjt.main.MainScreen
import ev.common.EVCommon
import ev.common.EVFactory
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Reaches the virtual background picker as a user does: sign in as alice, dial 1001, and from the
 * call's "more" action open the picker. The system's part (pausing the call behind it, the photo
 * picker and the crop screen) is played here.
 */
object PickerScreen {
    lateinit var call: ActivityController<Conversation>
    lateinit var picker: ActivityController<VirtualBgActivity>

    /** The video SDK stand-in's virtual background option (null: none). */
    val sdkBackground get() = EVFactory.createEngine().getOption("video.virtualBackground")
    val savedBackground: String get() = AudioSettingsCache.getInstance().virtualBackgroundPath

    fun openFromCall(): VirtualBgActivity {
        startCall()
        val picker = open()
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().containsAll(listOf("None", "Blur")) })
        return picker
    }

    /** Signed in as alice, in the call of 1001. */
    fun startCall() {
        MainScreen.loginAndOpen(*MainScreen.CALL_PERMISSIONS)
        assertTrue(MainScreen.typeInPage(0, "1001"))
        assertTrue(ScreenDriver.click("Video call"))
        val intent = ScreenDriver.waitForStarted(Conversation::class.java)
        assertNotNull(intent)
        call = Robolectric.buildActivity(Conversation::class.java, intent).setup()
        ScreenDriver.idle()
    }

    /** The call's virtual background action, then the picker in front of the call (again). */
    fun open(): VirtualBgActivity {
        call.get().runOnUiThread { call.get().getCallController().toggleVirtualBackground() }
        val intent = ScreenDriver.waitForStarted(VirtualBgActivity::class.java)
        assertNotNull(intent)
        call.pause()
        picker = Robolectric.buildActivity(VirtualBgActivity::class.java, intent).setup()
        call.stop()
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("Finished") })
        return picker.get()
    }

    /** The system creates the surface of the picker's preview window; returns that window. */
    fun createPreviewSurface(): SurfaceView {
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        val preview = views(picker.get().window.decorView).filterIsInstance<SurfaceView>()
            .first { it.tag == EVCommon.WindowType.LocalVideoWindow }
        val holder = shadowOf(preview).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        ScreenDriver.idle()
        return preview
    }

    /** "Finished": the picker closes and the call comes back to the front. */
    fun finish() {
        assertTrue(ScreenDriver.click("Finished"))
        assertTrue(picker.get().isFinishing)
        picker.pause()
        call.restart().start().resume()
        picker.stop().destroy()
        ScreenDriver.idle()
    }

    /** The picker's row of background cards. */
    private fun cardRow(): SemanticsNode {
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        val root = views(picker.get().window.decorView).filterIsInstance<RootForTest>().first()
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.contains(SemanticsActions.ScrollBy) }
    }

    /** Clicks the [index]th picture card that the row shows (-1: the last one shown). */
    fun tapPicture(index: Int) {
        val pictures = cardRow().children.filter { card ->
            card.children.any { it.config.getOrNull(SemanticsProperties.Role) == Role.Image }
        }
        pictures[if (index < 0) pictures.size + index else index].config[SemanticsActions.OnClick].action!!()
        ScreenDriver.idle()
    }

    /** Swipes the row of cards to its end. */
    fun swipeCardsToEnd() {
        cardRow().config[SemanticsActions.ScrollBy].action!!(100000f, 0f)
        ScreenDriver.idle()
    }

    /** A real JPEG of [w] x [h] pixels. */
    fun writeImage(file: File, w: Int, h: Int): File {
        file.parentFile?.mkdirs()
        assertTrue(ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", file))
        return file
    }

    /**
     * Adds a picture through the "+" card: the photo picker hands back a photo, the crop screen
     * writes its 16:9 crop of [w] x [h] where the app asked.
     */
    fun addPicture(w: Int = 1280, h: Int = 720) {
        val activity = picker.get()
        swipeCardsToEnd()
        assertTrue(ScreenDriver.click("+"))
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.action)
        val photo = writeImage(File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg"), 3000, 2000)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        ScreenDriver.idle()
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        assertEquals(Uri.fromFile(photo), crop.intent.data)
        assertEquals(16, crop.intent.getIntExtra("aspectX", 0))
        assertEquals(9, crop.intent.getIntExtra("aspectY", 0))
        @Suppress("DEPRECATION")
        val output = crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        writeImage(File(output.path!!), w, h)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent())
        ScreenDriver.idle()
    }

    /** The pictures the user added, as the app keeps them. */
    fun addedFiles(): List<File> =
        File(RuntimeEnvironment.getApplication().filesDir, "_modify_background").listFiles()?.toList() ?: emptyList()
}
