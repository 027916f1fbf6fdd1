/*
 * Turns a function that gives each item's key into a by-index function over the list.
 */
package com.gallatra.hjt.fragment.chat.groupchat

internal class ChatPageItemKey internal constructor(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>,
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any {
        return key(items.get(index)) }
}
