/*
 * With Bob and Carol in 1001's chat, alice opens the native chat screen, picks Bob under To, and
 * sends a message. Bob must get it once, as a private message, while Carol has nothing received or
 * stored.
 */
package com.gallatra.hjt.chat

import com.gallatra.hjt.ScreenDriver
import em.common.EMEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "To" → one member: the message reaches only that member, as a private one. */
@RunWith(RobolectricTestRunner::class)
class ChatPrivateMessageTest {

    @Test
    fun privateMessageReachesOnlyItsAddressee() {
        val call = ChatRoom.call()
        val bob = ChatRoom.member("Bob")
        val carol = ChatRoom.member("Carol")
        ChatRoom.open(call)
        assertTrue(ScreenDriver.tap("To"))
        assertTrue(ScreenDriver.waitFor { ScreenDriver.topTexts().contains("Bob") })
        assertTrue(ScreenDriver.click("Bob"))
        // The picked name and the private hint must both show before typing, so the send goes to
        // Bob alone.
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().containsAll(listOf("Bob", "Only you")) })

        assertTrue(ScreenDriver.type(0, "just for you"))
        assertTrue(ScreenDriver.tap("Send"))
        assertTrue(ScreenDriver.waitFor { bob.received.isNotEmpty() })
        assertEquals(EMEngine.MessageType.PRIVATE.value(), bob.received.single().type)
        assertEquals("just for you", bob.received.single().content)
        // Carol is checked for both live deliveries and stored history.
        assertTrue(carol.received.isEmpty() && carol.texts().isEmpty())
    }
}
