package com.gallatra.hjt.me

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.cache.AudioSettingsCache
import com.gallatra.hjt.fragment.me.FeedbackActivity
import ev.common.EVFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.zip.ZipFile

/**
 * Me → Feedback: a description and a contact are submitted with the diagnosis logs (a zip that
 * holds a copy of the app's settings file, which stays in place).
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @Test
    fun feedbackIsSubmittedWithTheLogs() {
        MeScreens.openMe()
        AudioSettingsCache.getInstance().autoAnswer = true // a setting stored on disk
        val settings = File(AudioSettingsCache.getInstance().getSettingFilePath())
        assertTrue(ScreenDriver.waitFor { settings.isFile })
        val page = MeScreens.open("Feedback", FeedbackActivity::class.java)
        assertTrue("Contact*" in ScreenDriver.texts())

        assertTrue(ScreenDriver.type(0, "The picture freezes"))
        assertTrue(ScreenDriver.type(1, "alice@example.com"))
        assertTrue(ScreenDriver.click("Submit"))
        assertTrue(ScreenDriver.waitFor { page.isFinishing })
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        val sent = "alice@example.com: The picture freezes (1 files)" // the log zip
        assertTrue(ScreenDriver.waitFor { EVFactory.createEngine().getOption("feedback") == sent })

        assertTrue(settings.isFile)
        val zip = File(page.getExternalFilesDir(null) ?: page.filesDir, "appzip/log.zip")
        ZipFile(zip).use { z -> assertTrue(z.entries().toList().any { it.name == "App-settings.xml" }) }
    }
}
