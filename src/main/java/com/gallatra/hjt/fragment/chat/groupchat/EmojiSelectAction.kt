/*
 * Binds one emoji to the selection callback, so a click passes that emoji's string to
 * onEmojiSelect.
 */
package com.gallatra.hjt.fragment.chat.groupchat

import com.bradera.emojiconx.emoji.Emojicon

internal class EmojiSelectAction internal constructor(
    private val onEmojiSelect: Function1<String, Unit>,
    private val emojicon: Emojicon,
) : Function0<Unit> {
    override operator fun invoke() {
        onEmojiSelect(emojicon.emoji)
    }
}
