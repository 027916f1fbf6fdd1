/*
 * Turns a function that gives each item's key into a by-index function over an emoji array.
 */
package com.gallatra.hjt.fragment.chat.groupchat

internal class EmojiGridItemKey internal constructor(
    private val key: Function1<Any?, Any>,
    private val items: Array<Any?>,
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any {
        return key(items.get(index)) }
}
