/*
 * Serves the update-info JSON from a local HttpServer and points the app at it through the
 * hjt.update.url system property. The served version and the request counter are atomics because
 * the server's handler runs on its own thread while the test reads and changes them. The finally
 * block stops the server and clears the property so neither outlives the test.
 */
package com.gallatra.hjt.login

import android.Manifest
import android.content.Intent
import com.gallatra.hjt.ScreenDriver
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Login screen gear → setup page → about → "Check version": the update info (served here) names
 * the installed version: "already the latest"; it names a newer one: the update dialog offers it.
 */
@RunWith(RobolectricTestRunner::class)
class SetupAboutVersionTest {


    @Test
    fun checkVersionSaysLatestThenOffersNewerVersion() {
        val app = RuntimeEnvironment.getApplication()
        val installed = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        val served = AtomicReference(installed)
        val requests = AtomicInteger()
        // Port 0 lets the system pick a free port, and the real port is read back from
        // server.address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/appinfo.json") { ex ->
            val body = """{"PLATFORM":"android","VERSION":"${served.get()}","DOWNLOAD_URL":"http://localhost/app.apk"}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
            requests.incrementAndGet()
        }
        server.start()
        System.setProperty("hjt.update.url", "http://localhost:${server.address.port}/appinfo.json")
        try {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            ScreenDriver.launch()
            ScreenDriver.click("Agree")
            ScreenDriver.nextStarted()
            ScreenDriver.start(Intent(app, NewLoginActivity::class.java))
            assertTrue(ScreenDriver.waitFor { requests.get() == 1 }) // the login screen's own check, silent

            assertTrue(ScreenDriver.tap("logo", 0)) // the gear
            assertTrue(ScreenDriver.click("Customer service"))
            // The about page must show the versionName read from the package manager above.
            assertTrue(ScreenDriver.texts().contains("Version $installed"))
            assertTrue(ScreenDriver.click("Check version"))
            assertTrue(ScreenDriver.waitFor { ShadowToast.getTextOfLatestToast() == "Already the latest version" })

            // From here on, the handler answers with version 99.0.
            served.set("99.0")
            assertTrue(ScreenDriver.click("Check version"))
            assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("New version") })
            assertTrue(ScreenDriver.texts().containsAll(listOf("99.0", "Update now")))
            // 3 = the silent check when the login screen starts + two "Check version" clicks.
            assertEquals(3, requests.get())
        } finally {
            server.stop(0)
            System.clearProperty("hjt.update.url")
        }
    }
}
