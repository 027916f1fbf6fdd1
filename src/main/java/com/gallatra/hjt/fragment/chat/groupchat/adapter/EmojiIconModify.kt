/*
 * Holds a fixed set of 24 emoji for the keyboard grid, built once on first use: 22 from int values
 * with Emojicon.c and two from chars with Emojicon.a.
 */
package com.gallatra.hjt.fragment.chat.groupchat.adapter

import com.bradera.emojiconx.emoji.Emojicon

object EmojiIconModify {
    @JvmField
    val DATA_1 =
        arrayOf(Emojicon.c(128522),Emojicon.c(128526),Emojicon.c(128557), Emojicon.c(128517), Emojicon.c(128545), Emojicon.c(128548), Emojicon.c(128514), Emojicon.c(128536),
            Emojicon.c(128078), Emojicon.c(128567), Emojicon.c(128076), Emojicon.c(128079), Emojicon.a('\u270a'), Emojicon.c(128170), Emojicon.c(128077), Emojicon.c(128591),
            Emojicon.a('\u270b'), Emojicon.c(127873), Emojicon.c(128164), Emojicon.c(128162), Emojicon.c(127834), Emojicon.c(127801), Emojicon.c(128055), Emojicon.c(128148)
        )
}
