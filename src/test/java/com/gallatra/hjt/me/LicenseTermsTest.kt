/*
 * The first test launches the app fresh so the consent dialog is up. It clicks the earliest link
 * in the dialog's text, checks that the terms page loaded the bundled licence asset, and closes
 * the page with its back control. The second test starts the terms page directly with a
 * terms_of_service extra of 3 and waits for the failure toast.
 */
package com.gallatra.hjt.me

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.gallatra.hjt.R
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.fragment.me.ServiceTermsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * At the first start, the consent dialog's first link shows the licence page that the app ships;
 * its back control closes it. Service terms that can't be fetched say so.
 */
@RunWith(RobolectricTestRunner::class)
class LicenseTermsTest {

    @Test
    fun licenseLinkShowsTheShippedPage() {
        ScreenDriver.launch()
        // The dialog has its own window, so each root is searched; firstNotNullOf throws if no
        // root holds the link.
        val link = ScreenDriver.roots().firstNotNullOf { it.findViewById<TextView>(R.id.tv_doc_link) }
        val spans = (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java)
        // Sorting by start offset picks the first link as the reader sees it, whatever order
        // getSpans returns. onClick is called directly, as a tap on that link would call it.
        spans.minByOrNull { (link.text as Spanned).getSpanStart(it) }!!.onClick(link)

        val intent = ScreenDriver.waitForStarted(ServiceTermsActivity::class.java)
        assertNotNull(intent)
        val page = ScreenDriver.start(intent!!)
        // The shadow WebView records the URL it was asked to load, without rendering anything.
        val url = shadowOf(page.findViewById<WebView>(R.id.term_web)).lastLoadedUrl
        assertEquals("file:///android_asset/license.html", url)
        // The asset itself is read to check that the shipped file holds the licence, not just that
        // some URL was loaded.
        val html = page.assets.open("license.html").bufferedReader().readText()
        assertTrue(html.contains("<h1>End User License Agreement</h1>"))
        assertTrue(ScreenDriver.touch(page.findViewById(R.id.relative_layout))) // back
        assertTrue(page.isFinishing)
    }

    @Test
    fun termsThatCannotBeFetchedSaySo() {
        val app = RuntimeEnvironment.getApplication()
        ScreenDriver.start(Intent(app, ServiceTermsActivity::class.java).putExtra("terms_of_service", 3))
        assertTrue(ScreenDriver.waitFor { ShadowToast.getTextOfLatestToast() == "Failed to get data" })
    }
}
