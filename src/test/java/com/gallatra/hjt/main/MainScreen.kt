package com.gallatra.hjt.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.gallatra.hjt.GallaTra
import com.gallatra.hjt.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Reaches the main screen as a user does: start, agree, sign in as alice against "localhost". */
object MainScreen {

    /** The running main screen's controller (lets a test hand it a new intent, as the system does). */
    lateinit var controller: ActivityController<GallaTra>

    /** What a call needs granted: camera, microphone, phone state. */
    val CALL_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)

    fun loginAndOpen(vararg permissions: String): GallaTra {
        ScreenDriver.openLoginScreen(*permissions)
        assertTrue(ScreenDriver.click("Sign in"))
        assertTrue(ScreenDriver.type(0, "alice"))
        assertTrue(ScreenDriver.type(1, "Alice#2024"))
        assertTrue(ScreenDriver.click("Sign in"))
        val next = ScreenDriver.waitForStarted(GallaTra::class.java)
        assertEquals(GallaTra::class.java.name, next?.component?.className)
        controller = Robolectric.buildActivity(GallaTra::class.java, next).setup()
        ScreenDriver.idle()
        return controller.get()
    }

    /**
     * Types [value] into the [index]th text field among all Compose views of the top window (the
     * main screen has several: banner, page, tab bar).
     */
    fun typeInPage(index: Int, value: String): Boolean {
        val top = ScreenDriver.roots().lastOrNull() ?: return false
        fun views(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        val field = views(top).filterIsInstance<RootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            .getOrNull(index) ?: return false
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        ScreenDriver.idle()
        return true
    }

    /** Hands [finished]'s result to [caller] for the request [request], as the system does. */
    fun returnResult(finished: Activity, caller: Activity, request: Intent) {
        val shadow = shadowOf(finished)
        shadowOf(caller).receiveResult(request, shadow.resultCode, shadow.resultIntent)
        ScreenDriver.idle()
    }
}
