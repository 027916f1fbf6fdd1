/*
 * Drives a webinar call's chat screen through ScreenDriver and then reads the other members'
 * inboxes directly. ChatRoom sets up call 1003 and two members, the test picks the panelist group
 * from the "To" list and sends, and delivery is checked on both members.
 */
package com.gallatra.hjt.chat

import com.gallatra.hjt.ScreenDriver
import em.common.EMEngine
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In the webinar 1003 alice is a panelist: a message to the panelists skips the attendees. */
@RunWith(RobolectricTestRunner::class)
class WebinarChatTest {

    @Test
    fun panelistMessageSkipsAttendees() {
        val call = ChatRoom.call("1003")
        val host = ChatRoom.member("Host", "1003", EMEngine.EMRoleType.HOST)
        val attendee = ChatRoom.member("Attendee", "1003", EMEngine.EMRoleType.ATTENDEE)
        ChatRoom.open(call)
        assertTrue(ScreenDriver.tap("To"))
        assertTrue(ScreenDriver.waitFor { ScreenDriver.topTexts().containsAll(listOf("Panelist chat", "Host")) })
        // The attendee must not even be offered as a recipient, not just skipped when the message
        // is delivered.
        assertTrue(!ScreenDriver.topTexts().contains("Attendee"))
        assertTrue(ScreenDriver.click("Panelist chat"))
        assertTrue(ScreenDriver.type(0, "panelists only"))
        assertTrue(ScreenDriver.tap("Send"))
        assertTrue(ScreenDriver.waitFor { host.received.any { it.content == "panelists only" } })
        // Checks both the raw received list and the texts kept for conference 1003, so neither
        // path carries the message.
        assertTrue(attendee.received.isEmpty() && attendee.texts("1003").isEmpty())
    }
}
