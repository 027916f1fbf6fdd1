package com.gallatra.hjt.chat

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.fragment.chat.getChatViewModel
import em.common.EMEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a call on 1001: the chat shows what was said before it opened; an empty message is not sent; alice's message reaches another member, and that member's answer shows in her chat. */
@RunWith(RobolectricTestRunner::class)
class ChatSendReceiveTest {

    @Test
    fun messageGoesBothWays() {
        val call = ChatRoom.call()
        val bob = ChatRoom.member("Bob")
        bob.engine.sendMessage(EMEngine.MessageCateGory.CATEGORY_TXT, "1001", "earlier")
        val chat = ChatRoom.open(call)
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("earlier") }) // history
        assertTrue(ScreenDriver.tap("Send")) // empty: nothing is sent
        assertTrue(ScreenDriver.type(0, "hello"))
        assertTrue(ScreenDriver.tap("Send"))
        assertTrue(ScreenDriver.waitFor { bob.received.any { it.content == "hello" } })
        assertEquals(listOf("earlier", "hello"), bob.texts())

        bob.engine.sendMessage(EMEngine.MessageCateGory.CATEGORY_TXT, "1001", "hi")
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("hi") })
        assertTrue(ScreenDriver.texts().contains("hello"))
        // within a minute of the one before, a message shows no time
        assertEquals(listOf(null, null), chat.getChatViewModel().messageList.drop(1).map { it.showTime })
    }
}
