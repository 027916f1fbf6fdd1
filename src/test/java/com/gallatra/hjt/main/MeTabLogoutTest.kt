package com.gallatra.hjt.main

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.fragment.me.MeDetailKtActivity
import com.gallatra.hjt.login.NewLoginActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Me tab: the account's display name and user name head the page, above its rows; the header
 * opens the account details, whose "Sign out" (confirmed) ends the session and the main screen
 * gives way to the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class MeTabLogoutTest {
    @Test
    fun meTabShowsAccountAndSignOutReturnsToLogin() {
        val main = MainScreen.loginAndOpen()
        assertTrue(ScreenDriver.click("Me"))
        assertTrue(ScreenDriver.texts().containsAll(listOf("Alice", "User: alice", "Settings", "About", "Check for updates", "Feedback")))

        assertTrue(ScreenDriver.click("Alice"))
        val request = ScreenDriver.waitForStarted(MeDetailKtActivity::class.java)
        assertNotNull(request)
        val detail = ScreenDriver.start(request!!)
        assertTrue(ScreenDriver.click("Sign out"))
        assertTrue(ScreenDriver.click("Sign out")) // the confirmation menu
        assertTrue(detail.isFinishing)

        MainScreen.returnResult(detail, main, request)
        assertNotNull(ScreenDriver.waitForStarted(NewLoginActivity::class.java))
        assertTrue(main.isFinishing)
    }
}
