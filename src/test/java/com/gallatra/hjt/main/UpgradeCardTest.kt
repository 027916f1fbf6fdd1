/*
 * Runs a loopback HTTP server that serves both the update info and the APK bytes, points the app's
 * update check at it through a system property, and follows the Me tab's check through to a
 * finished download. Robolectric does not run a started service by itself, so the test takes
 * UpgradeService's start intent off the shadow application and drives the service. It then
 * compares the saved file with the served bytes, byte for byte.
 */
package com.gallatra.hjt.main

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.service.UpgradeService
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Me tab → "Check for updates": the update info (served here) names a newer version, the upgrade
 * card offers it; "Update now" downloads the APK it names into the app's files.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeCardTest {
    @Test
    fun newerVersionShowsCardAndDownloadWritesApk() {
        // A repeating 0..250 pattern gives each position a known byte, so a truncated or shifted
        // download fails the array comparison; for example, index 251 holds 0 again.
        val apk = ByteArray(100_000) { (it % 251).toByte() }
        // Port 0 lets the system pick a free port on the loopback address, and the base URL reads
        // the bound port back, so the JSON and both handlers use the real one.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        val base = "http://localhost:${server.address.port}"
        server.createContext("/appinfo.json") { ex ->
            val body = """{"PLATFORM":"android","VERSION":"99.0","DOWNLOAD_URL":"$base/app.apk"}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.createContext("/app.apk") { ex ->
            ex.sendResponseHeaders(200, apk.size.toLong())
            ex.responseBody.use { it.write(apk) }
        }
        server.start()
        try {
            MainScreen.loginAndOpen()
            // Set after login and before the check, and cleared in finally, so later tests never
            // reach this stopped server.
            System.setProperty("hjt.update.url", "$base/appinfo.json")
            assertTrue(ScreenDriver.click("Me"))
            assertTrue(ScreenDriver.click("Check for updates"))
            assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("New version 99.0 is available") })

            assertTrue(ScreenDriver.click("Update now"))
            val app = RuntimeEnvironment.getApplication()
            // Pulls started-service intents until one targets UpgradeService or the queue returns
            // null, skipping any other services started meanwhile.
            val start = generateSequence { shadowOf(app).nextStartedService }
                .firstOrNull { it.component?.className == UpgradeService::class.java.name }
            assertNotNull(start)
            // Flags 0 and start id 1, as for a first plain start of the service.
            Robolectric.buildService(UpgradeService::class.java, start).create().startCommand(0, 1)
            assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("Download finished") })
            // Falls back to the internal files dir when there is no external files dir, as the
            // download location does.
            val file = File(app.getExternalFilesDir(null) ?: app.filesDir, "apk/update.apk")
            assertArrayEquals(apk, file.readBytes())
        } finally {
            server.stop(0)
            System.clearProperty("hjt.update.url")
        }
    }
}
