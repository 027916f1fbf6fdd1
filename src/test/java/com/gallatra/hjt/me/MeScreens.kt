package com.gallatra.hjt.me

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.login.NewLoginActivity
import com.gallatra.hjt.main.MainScreen
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue

/** The Me tab's pages as a user reaches them: signed in as alice, "Me", then a row. */
object MeScreens {

    /** Signs in as alice and opens the Me tab. */
    fun openMe(): Activity {
        val main = MainScreen.loginAndOpen()
        assertTrue(ScreenDriver.click("Me"))
        return main
    }

    /** Clicks [text] and starts the page of class [cls] that it asks for. */
    fun <T : Activity> open(text: String, cls: Class<T>): T {
        assertTrue("no \"$text\" to click", ScreenDriver.click(text))
        val intent = ScreenDriver.waitForStarted(cls)
        assertNotNull("$text did not open ${cls.simpleName}", intent)
        return cls.cast(ScreenDriver.start(intent!!))
    }

    /**
     * The finished login screen goes, as the system destroys a finished activity: its window is
     * removed, and its page hands the account and password it was given on as it leaves.
     */
    fun closeLoginScreen() {
        for (root in ScreenDriver.roots()) {
            val page = root.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.context
            if (page is NewLoginActivity && page.isFinishing) page.windowManager.removeViewImmediate(root)
        }
        ScreenDriver.idle()
    }

    /** The texts of [activity]'s own window (views and Compose). */
    fun textsOf(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode).flatMap { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()
        }
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
}
