package com.gallatra.hjt.login

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.main.MainScreen
import ev.common.EVEngine
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Signed in on the main screen, the same account signs in on another device: this one is signed
 * out, back on the login screen, which says where the account signed in.
 */
@RunWith(RobolectricTestRunner::class)
class SignedInElsewhereTest {

    @Test
    fun signInOnAnotherDeviceSignsOutHereAndSaysWhere() {
        MainScreen.loginAndOpen()

        val tablet = EVEngine() // another device, same server
        tablet.setOption("device.name", "Meeting room tablet")
        tablet.loginWithLocation("localhost", 0, "alice", tablet.encryptPassword("Alice#2024"))

        val login = ScreenDriver.waitForStarted(NewLoginActivity::class.java)
        assertNotNull(login)
        ScreenDriver.start(login!!)
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("Signed out") })
        assertTrue(ScreenDriver.texts().contains("Your account has signed in on Meeting room tablet. You have been signed out here."))
        assertFalse(CacheManager.getInstance().isLoggedIn)
    }
}
