package com.gallatra.hjt.main

import com.gallatra.hjt.ScreenDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The main screen's tab bar: the Join tab (first page) shows the join-by-number page, Me shows
 * the account page, Meetings shows the join page again (the app has no other meetings page).
 */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    @Test
    fun tabsShowTheirPages() {
        MainScreen.loginAndOpen()
        assertTrue(ScreenDriver.texts().containsAll(listOf("Join by ID", "Meetings", "Join", "Me")))
        assertFalse(ScreenDriver.texts().contains("Check for updates"))

        assertTrue(ScreenDriver.click("Me"))
        assertTrue(ScreenDriver.texts().contains("Check for updates"))
        assertFalse(ScreenDriver.texts().contains("Join by ID"))

        assertTrue(ScreenDriver.click("Meetings"))
        assertTrue(ScreenDriver.texts().contains("Join by ID"))
        assertFalse(ScreenDriver.texts().contains("Check for updates"))

        assertTrue(ScreenDriver.click("Me"))
        assertTrue(ScreenDriver.click("Join"))
        assertTrue(ScreenDriver.texts().contains("Join by ID"))
        assertFalse(ScreenDriver.texts().contains("Check for updates"))
    }
}
