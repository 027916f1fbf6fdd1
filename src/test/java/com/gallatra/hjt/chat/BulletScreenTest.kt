/*
 * Types into the call screen's bullet screen input and presses its send button. Bob, an IM member
 * of 1001's chat, must then receive exactly that text.
 */
package com.gallatra.hjt.chat

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.call.CallScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The call screen's bullet screen: a typed text goes to the conference chat. */
@RunWith(RobolectricTestRunner::class)
class BulletScreenTest {

    @Test
    fun typedTextReachesTheChat() {
        val call = ChatRoom.call()
        val bob = ChatRoom.member("Bob")
        val key = CallScreen.controls(call).barrageKey
        key.findViewById<android.widget.EditText>(com.gallatra.hjt.R.id.chatting_input_et).setText("over the video")
        // The send button is found by id inside the barrage key view and pressed directly, not
        // clicked by its label.
        CallScreen.press(key.findViewById(com.gallatra.hjt.R.id.chatting_send_btn))
        assertTrue(ScreenDriver.waitFor { bob.received.isNotEmpty() })
        assertEquals("over the video", bob.received.single().content)
    }
}
