/*
 * Types only the description and submits. It then checks three signs that nothing was sent: the
 * page is still open, no toast was shown, and the engine's feedback option is unchanged.
 */
package com.gallatra.hjt.me

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.fragment.me.FeedbackActivity
import ev.common.EVFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Me → Feedback: a description without a contact is not submitted. */
@RunWith(RobolectricTestRunner::class)
class FeedbackWithoutContactTest {

    @Test
    fun feedbackWithoutContactIsNotSent() {
        MeScreens.openMe()
        // Read before the page opens, so the final comparison catches any submission made from
        // this page.
        val sent = EVFactory.createEngine().getOption("feedback")
        val page = MeScreens.open("Feedback", FeedbackActivity::class.java)
        assertTrue(ScreenDriver.type(0, "The picture freezes"))
        // The click's result is not asserted; what it leaves behind is checked instead.
        ScreenDriver.click("Submit")
        ScreenDriver.idle()
        assertFalse(page.isFinishing)
        // A null latest toast means no toast was shown at all during the test.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(sent, EVFactory.createEngine().getOption("feedback"))
    }
}
