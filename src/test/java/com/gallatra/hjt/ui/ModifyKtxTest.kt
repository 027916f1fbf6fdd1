/*
 * Checks two shared Compose modifiers on a bare ComponentActivity. One test checks that
 * onInteractionClick calls the lambda from the latest composition. The other checks that
 * onLandSpaceChangeBySize reports landscape from the box size in dp rather than in pixels.
 */
package com.gallatra.hjt.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gallatra.hjt.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The screens' shared Compose modifiers: a touch runs the caller's latest onClick; landscape is told in dp. */
@RunWith(RobolectricTestRunner::class)
class ModifyKtxTest {

    /**
     * A composable whose click lambda captures value, so a recomposition with a new value hands
     * the modifier a new lambda.
     */
    @Composable
    private fun Pick(value: String, onPick: (String) -> Unit) {
        Text("pick", Modifier.onInteractionClick { onPick(value) })
    }

    @Test
    fun touchRunsTheLatestOnClick() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var shown by mutableStateOf("first")
        val picked = mutableListOf<String>()
        screen.setContent { Pick(shown) { picked += it } }
        ScreenDriver.idle()
        assertTrue(ScreenDriver.tap("pick"))
        // Changing the state makes Pick recompose with a new value and a new lambda. A modifier
        // that kept its first lambda would record "first" a second time.
        shown = "second"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the next frame recomposes
        assertTrue(ScreenDriver.tap("pick"))
        // One entry per tap, in tap order.
        assertEquals(listOf("first", "second"), picked)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun narrowWideBoxIsNotLandscape() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val told = mutableListOf<Boolean>()
        // 900 by 600 pixels here, but only 300 dp wide
        screen.setContent { Box(Modifier.size(300.dp, 200.dp).onLandSpaceChangeBySize { told += it }) }
        ScreenDriver.idle()
        // Exactly one report is expected for the first layout, and it is false.
        assertEquals(listOf(false), told)
    }
}
