package com.gallatra.hjt.chat

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.call.CallScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The host's chat permissions ("No one"): chat is disabled in her footer and for the others in the conference. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatPermissionTest {

    @Test
    fun hostDisablesChatForEverybody() {
        val call = ChatRoom.call()
        val guest = CallScreen.guest("Guest")
        ChatRoom.open(call)
        assertTrue(ScreenDriver.texts().contains("To"))
        // the settings icon of the title bar (the host's only; after the back arrow), laid out once drawn
        ScreenDriver.snapshot(File(System.getProperty("java.io.tmpdir"), "chat"), "chat")
        assertTrue(ScreenDriver.tap("", 1))
        assertTrue(ScreenDriver.waitFor { ScreenDriver.topTexts().contains("No one") })
        assertTrue(ScreenDriver.click("No one"))
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("Chat is disabled") })
        assertEquals(0, guest.chatOptions[0])
    }
}
