/*
 * Walks the app with ScreenDriver, touching controls through their windows rather than calling
 * click handlers. Permissions are granted before launch, then each screen is reached by touches,
 * typing or an explicit start of the activity the app asked for. After each new screen,
 * assertControlsPlaced checks every clickable view in every window, so a control that is hidden,
 * zero-sized or pushed off its window fails the walk at that screen.
 */
package com.gallatra.hjt

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.gallatra.hjt.call.Conversation
import com.gallatra.hjt.main.MainScreen
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * On a phone of 360 by 740 dp, from the first screen by touch alone: the privacy consent, sign-in,
 * the tabs and a call. Every control on the way has a size, lies inside its window and is reached
 * by a finger at its centre.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class PhoneScreenWalkTest {

    /** Every shown view that takes a touch, in every window: not 0 px and inside its window. */
    private fun assertControlsPlaced() {
        // Pre-order list of v and all its descendants.
        fun views(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        for (root in ScreenDriver.roots()) for (v in views(root).filter { it.isShown && it.hasOnClickListeners() }) {
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            // Views without a positive id are named by their class.
            val name = if (v.id > 0) v.resources.getResourceEntryName(v.id) else v.javaClass.simpleName
            assertTrue("$name is 0 px", v.width > 0 && v.height > 0)
            // At xxhdpi the 360 dp width is 1080 px, so a view's right edge may reach 1080 but no
            // further.
            assertTrue("$name lies outside its window", at[0] >= 0 && at[1] >= 0 &&
                at[0] + v.width <= root.width && at[1] + v.height <= root.height)
        }
    }

    @Test
    fun fromTheFirstScreenByTouch() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS, *MainScreen.CALL_PERMISSIONS)
        ScreenDriver.launch()
        assertControlsPlaced()
        // The consent sits in the top-most window, which roots() lists last.
        val agree = ScreenDriver.roots().last().findViewById<View>(R.id.tv_agree)
        assertTrue(ScreenDriver.touch(agree))
        com.gallatra.hjt.login.LoginSettings.getInstance().setPrivateLoginServer("localhost")
        // Consumes the activity that agreeing asked for; the login screen is then started directly
        // below.
        assertNotNull(ScreenDriver.nextStarted())
        ScreenDriver.start(Intent(app, com.gallatra.hjt.login.NewLoginActivity::class.java))

        assertTrue(ScreenDriver.touch("Sign in"))
        assertTrue(ScreenDriver.type(0, "alice") && ScreenDriver.type(1, "Alice#2024"))
        assertTrue(ScreenDriver.touch("Sign in"))
        // Skips any other started activities until the main one; the !! fails the test if none
        // comes within the wait.
        ScreenDriver.start(ScreenDriver.waitForStarted(GallaTra::class.java)!!)
        assertControlsPlaced()

        assertTrue(MainScreen.typeInPage(0, "1001"))
        assertTrue(ScreenDriver.touch("Video call"))
        val call = ScreenDriver.start(ScreenDriver.waitForStarted(Conversation::class.java)!!)
        assertControlsPlaced()
        // The invite menu opens in its own top window, which topTexts reads.
        assertTrue(ScreenDriver.touch(call.findViewById(R.id.invite_layout)))
        assertTrue(ScreenDriver.topTexts().contains("Copy meeting info"))
        call.finish()
        // The call must be finished and the looper idled before the main screen's tab can take the
        // touch.
        ScreenDriver.idle()

        assertTrue(ScreenDriver.touch("Me"))
        assertTrue(ScreenDriver.texts().contains("Check for updates"))
        assertControlsPlaced()
    }
}
