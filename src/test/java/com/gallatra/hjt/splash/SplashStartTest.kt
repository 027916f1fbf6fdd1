/*
 * Launches the app twice. The first launch rejects the privacy dialog and must quit with no
 * consent and no next activity. The second agrees and must record consent, set the SDK's init flag
 * and start the login activity.
 */
package com.gallatra.hjt.splash

import android.view.View
import com.gallatra.hjt.R
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.login.NewLoginActivity
import com.gallatra.hjt.sdkfw.GlobalCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: splash with the privacy dialog on a first run; reject quits, agree goes on to login. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

    /**
     * Looks the button up across every window root ScreenDriver reports, since the dialog may sit
     * in its own window. If no root has it, the test stops with an error.
     */
    private fun privacyButton(id: Int): View =
        ScreenDriver.roots().firstNotNullOfOrNull { it.findViewById<View>(id) } ?: error("no privacy dialog")

    @Test
    fun rejectQuitsThenAgreeRecordsConsentStartsSdkAndOpensLogin() {
        val first = ScreenDriver.launch()
        assertTrue(first is SplashActivity)
        privacyButton(R.id.tv_reject).performClick()
        ScreenDriver.idle()
        assertTrue(first.isFinishing)
        assertFalse(LoginSettings.getInstance().isPrivacyAgreed())
        // Rejecting must start no other activity.
        assertNull(ScreenDriver.nextStarted())

        // The dialog shows again on this launch because rejecting left consent unrecorded.
        val second = ScreenDriver.launch()
        privacyButton(R.id.tv_agree).performClick()
        ScreenDriver.idle()

        assertTrue(LoginSettings.getInstance().isPrivacyAgreed())
        assertTrue(GlobalCache.hasMainAppInit)
        assertEquals(NewLoginActivity::class.java.name, ScreenDriver.nextStarted()?.component?.className)
        assertTrue(second.isFinishing)
    }
}
