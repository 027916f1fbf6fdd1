/*
 * Lists the kinds an emoji list can be: emoji, icon or empty.
 */
package com.gallatra.hjt.fragment.chat.groupchat

enum class EmojiListType {
    EMOJI,
    ICON,
    EMPTY
}
