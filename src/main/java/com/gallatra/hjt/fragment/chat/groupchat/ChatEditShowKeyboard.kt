/*
 * Does the reverse of ChatEditHideKeyboard: it closes the emoji panel, then shows the soft
 * keyboard.
 */
package com.gallatra.hjt.fragment.chat.groupchat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

internal class ChatEditShowKeyboard internal constructor(
    private val keyboardController: SoftwareKeyboardController?,
    private val showEmojiKey: MutableState<Boolean>,
) {
    suspend fun invoke() {
        showEmojiKey.value = false
        // The 200 ms pause lets the panel collapse first; a null controller skips showing the
        // keyboard.
        delay(200)
        keyboardController?.show()
    }
}
