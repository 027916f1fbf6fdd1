package com.gallatra.hjt.main

import android.content.Intent
import android.net.Uri
import com.gallatra.hjt.GallaTra
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.call.Conversation
import com.gallatra.hjt.invite.InviteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A conference link opened while signed in to the link's server: the invite handlers hand it to
 * the main screen, which dials it once registered; the call screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class InviteLinkTest {
    @Test
    fun inviteLinkOnSameServerJoinsFromMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        MainScreen.loginAndOpen(*MainScreen.CALL_PERMISSIONS)

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/join?number=1001&displayName=Alice%20B"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        // the manifest routes the link to the invite screen
        val handler = app.packageManager.resolveActivity(link, 0)?.activityInfo?.name
        assertEquals(InviteActivity::class.java.name, handler)
        val invite = ScreenDriver.start(link.setClassName(app, handler!!))
        assertTrue(invite.isFinishing)
        val main = ScreenDriver.waitForStarted(GallaTra::class.java)
        assertNotNull(main)
        MainScreen.controller.newIntent(main!!)

        val call = ScreenDriver.waitForStarted(Conversation::class.java)
        assertNotNull(call)
        ScreenDriver.start(call!!)
        // the linked conference, joined under the link's display name
        assertTrue(ScreenDriver.texts().containsAll(listOf("Weekly sync", "Alice B", "Leave")))
    }
}
