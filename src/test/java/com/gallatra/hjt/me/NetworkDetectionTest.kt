package com.gallatra.hjt.me

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallatra.hjt.R
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.fragment.me.NetworkDetectionActivity
import com.gallatra.hjt.fragment.me.ParametersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Me → Settings → Network settings: the detection runs against the sign-in server (this machine)
 * and shows its report, a row per direction; its back control closes it.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkDetectionTest {

    @Test
    fun detectionShowsTheReport() {
        MeScreens.openMe()
        MeScreens.open("Settings", ParametersActivity::class.java)
        val page = MeScreens.open("Network settings", NetworkDetectionActivity::class.java)
        val start = page.findViewById<Button>(R.id.button_2)
        assertTrue(ScreenDriver.waitFor { start.isEnabled })
        assertEquals("localhost", page.findViewById<TextView>(R.id.input_field_2).text.toString())

        assertTrue(MeScreens.textsOf(page).containsAll(listOf("Server", "localhost")))
        assertTrue(ScreenDriver.click("Start detection"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15_100)) // the progress to 100 %
        val rows = page.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(ScreenDriver.waitFor { rows.adapter?.itemCount == 2 })
        // this machine answers every probe: nothing lost
        val texts = MeScreens.textsOf(page)
        assertTrue(texts.toString(), texts.any { it.startsWith("Uplink: ") } && "0%" in texts)
        assertTrue(ScreenDriver.touch(page.findViewById(R.id.back_button_5)))
        assertTrue(page.isFinishing)
    }
}
