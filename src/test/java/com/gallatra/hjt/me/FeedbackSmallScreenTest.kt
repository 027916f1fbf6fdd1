/*
 * Runs on a 320 by 400 dp screen and finds the Compose roots inside the feedback page's view tree.
 * It reads their semantics to locate the second editable field and compares that field's bottom
 * edge with the window height. It then scrolls the form through its ScrollBy action by one window
 * height, lets the animation run, and expects the field to end inside the window.
 */
package com.gallatra.hjt.me

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.gallatra.hjt.fragment.me.FeedbackActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Me → Feedback on a small screen: the form scrolls to its lower fields. */
@RunWith(RobolectricTestRunner::class)
class FeedbackSmallScreenTest {

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    @Config(qualifiers = "w320dp-h400dp")
    fun contactFieldScrollsIntoView() {
        MeScreens.openMe()
        val page = MeScreens.open("Feedback", FeedbackActivity::class.java)
        // Depth first, a parent before its children, so Compose hosts nested at any depth are
        // found.
        fun views(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // measureAndLayoutForTest brings positions up to date before they are read; otherwise the
        // nodes could still report where they were before the scroll.
        fun pageNodes() = views(page.window.decorView).filterIsInstance<RootForTest>()
            .onEach { it.measureAndLayoutForTest() } // as the next frame does
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        // Index 1 is the second editable field in tree order, the contact after the description;
        // fewer than two fields throws.
        fun contactBottom() = pageNodes().filter { it.config.getOrNull(SemanticsProperties.EditableText) != null }[1]
            .let { it.positionInWindow.y + it.size.height }
        val height = page.window.decorView.height
        assertTrue(contactBottom() > height) // below the screen at first

        // The first node that offers ScrollBy is taken as the form's scroll container.
        val form = pageNodes().first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
        // A positive y moves the content up, as a swipe upward does.
        form.config[SemanticsActions.ScrollBy].action!!.invoke(0f, height.toFloat()) // a swipe up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the scroll's animation
        assertTrue(contactBottom() <= height)
    }
}
