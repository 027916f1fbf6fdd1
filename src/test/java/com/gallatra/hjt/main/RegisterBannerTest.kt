/*
 * Waits until the SDK reports a successful registration on the main screen. It then clears the
 * active network in the shadow connectivity manager and broadcasts the change, and expects the
 * failure banner to appear.
 */
package com.gallatra.hjt.main

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.sdkfw.EVSDK
import ev.common.EVCommon
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The network goes away on the main screen: the SDK loses its registration and the banner says so. */
@RunWith(RobolectricTestRunner::class)
class RegisterBannerTest {
    @Test
    fun lostRegistrationShowsBanner() {
        MainScreen.loginAndOpen()
        // Waiting for Succeed first means the banner can only come from the network change, not
        // from a registration that never finished, so the banner's absence is checked after that.
        assertTrue(ScreenDriver.waitFor { EVSDK.getInstance().appService.svcRegisterState == EVCommon.EvRegisterState.Succeed })
        assertFalse(ScreenDriver.texts().contains("Registration failed"))

        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, anything that asks the connectivity manager finds no
        // network; the broadcast that follows announces the change.
        shadowOf(cm).setActiveNetworkInfo(null)
        // CONNECTIVITY_ACTION is deprecated in newer Android versions, and the suppression keeps
        // its warning out of the build.
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("Registration failed") })
    }
}
