package com.gallatra.hjt.chat

import com.gallatra.hjt.ScreenDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The emoji key opens the panel; a picked emoji goes into the message, the panel's delete key takes it out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatEmojiTest {

    @Test
    fun pickedEmojiIsAppended() {
        ChatRoom.open(ChatRoom.call())
        assertTrue(ScreenDriver.type(0, "hi"))
        // the emoji key, last of the footer's icons
        assertTrue(ScreenDriver.tap("", -1))
        fun shown() = ScreenDriver.snapshot(File(System.getProperty("java.io.tmpdir"), "emoji"), "emoji").let { ScreenDriver.texts() }
        assertTrue(ScreenDriver.waitFor { shown().contains("\uD83D\uDE0A") })
        assertTrue(ScreenDriver.tap("\uD83D\uDE0A"))
        assertTrue(ScreenDriver.waitFor { shown().contains("hi\uD83D\uDE0A") })
        // the panel's delete key (its last icon) goes to the focused field
        assertTrue(ScreenDriver.focus(0))
        assertTrue(ScreenDriver.tap("", -1))
        assertTrue(ScreenDriver.waitFor { shown().contains("hi") })
    }
}
