package com.gallatra.hjt.me

import android.content.Intent
import android.graphics.Rect
import android.view.View
import com.gallatra.hjt.R
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.fragment.me.InviteFriendsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The invitation page, started as Android starts it: its two actions read as words, apart, and the
 * SMS one opens an SMS draft holding the invitation.
 */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsTest {

    @Test
    fun smsLabelStartsTheSmsInvitation() {
        val app = RuntimeEnvironment.getApplication()
        val page = ScreenDriver.start(Intent(app, InviteFriendsActivity::class.java))
        assertTrue(MeScreens.textsOf(page).containsAll(listOf("WeChat", "SMS")))
        val (wechat, sms) = listOf(R.id.tv_wechat, R.id.tv_sms).map { id ->
            Rect().also { page.findViewById<View>(id).getGlobalVisibleRect(it) }
        }
        assertFalse(Rect.intersects(wechat, sms)) // side by side, not on top of each other
        assertTrue(ScreenDriver.click("SMS"))
        val draft = ScreenDriver.nextStarted()
        assertEquals(Intent.ACTION_SENDTO, draft?.action)
        assertEquals("smsto:", draft?.data.toString())
        assertEquals(app.getString(R.string.app_name), draft?.getStringExtra("sms_body"))
    }
}
