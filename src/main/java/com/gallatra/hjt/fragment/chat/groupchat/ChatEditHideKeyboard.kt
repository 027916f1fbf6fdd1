/*
 * Swaps the soft keyboard for the emoji panel through a shared state flag.
 */
package com.gallatra.hjt.fragment.chat.groupchat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

internal class ChatEditHideKeyboard internal constructor(
    private val keyboardController: SoftwareKeyboardController?,
    private val showEmojiKey: MutableState<Boolean>,
) {
    suspend fun invoke() {
        keyboardController?.hide()
        // Waits 200 ms so the keyboard can finish hiding before the panel appears.
        delay(200)
        showEmojiKey.value = true
    }
}
