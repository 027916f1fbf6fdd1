package com.gallatra.hjt.call

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.fragment.me.ParametersActivity
import com.gallatra.hjt.main.MainScreen
import com.gallatra.hjt.me.MeScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The meeting settings' video watermark shows the display name over the call's video. */
@RunWith(RobolectricTestRunner::class)
class WatermarkTest {

    @Test
    fun watermarkSettingShowsOverTheVideo() {
        MainScreen.loginAndOpen(*MainScreen.CALL_PERMISSIONS)
        assertTrue(ScreenDriver.click("Me"))
        val settings = MeScreens.open("Settings", ParametersActivity::class.java)
        assertTrue(ScreenDriver.click("Video watermark"))
        assertTrue(ScreenDriver.click("Continue"))
        settings.finish() // back, as the system removes a finished page's window
        settings.windowManager.removeViewImmediate(settings.window.decorView)
        assertTrue(ScreenDriver.click("Join"))
        assertTrue(MainScreen.typeInPage(0, "1001"))
        assertTrue(ScreenDriver.click("Video call"))
        val call = ScreenDriver.start(ScreenDriver.waitForStarted(Conversation::class.java)!!)
        val shown = ScreenDriver.textsOf(call.window.decorView).count { it == "Alice" }
        assertEquals(2, shown) // the self view's name and the watermark
    }
}
