package com.gallatra.hjt.splash

import android.Manifest
import android.content.Intent
import com.gallatra.hjt.GallaTra
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.login.NewLoginActivity
import com.gallatra.hjt.model.RestLoginResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** With a login kept from the last run, the next start logs in by itself and opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashAutoLoginTest {


    @Test
    fun nextStartLogsInWithStoredAccountAndOpensMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ScreenDriver.launch()
        ScreenDriver.click("Agree")
        assertEquals(NewLoginActivity::class.java.name, ScreenDriver.nextStarted()?.component?.className)
        // what the last run's account login left stored: server, account, password, login type and
        // the login response
        LoginSettings.getInstance().apply {
            setPrivateLoginServer("localhost")
            setUserName("alice")
            setPassword("Alice#2024")
            setPasswordLoginState()
        }
        CacheManager.getInstance().setLoginResp(RestLoginResp().apply { username = "alice" })

        val splash = ScreenDriver.launch()
        var next: Intent? = null
        assertTrue(ScreenDriver.waitFor { ScreenDriver.nextStarted()?.also { next = it } != null })
        assertEquals(GallaTra::class.java.name, next?.component?.className)
        assertTrue(splash.isFinishing)
    }
}
