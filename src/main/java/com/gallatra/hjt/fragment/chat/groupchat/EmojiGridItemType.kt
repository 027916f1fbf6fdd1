/*
 * Turns a function that gives each item's content type into a by-index function over an emoji
 * array.
 */
package com.gallatra.hjt.fragment.chat.groupchat

internal class EmojiGridItemType internal constructor(
    private val contentType: Function1<Any?, Any?>,
    private val items: Array<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return contentType(items.get(index)) }
}
