/*
 * Turns a function that gives each item's content type into a by-index function over the list.
 */
package com.gallatra.hjt.fragment.chat.groupchat

internal class ChatPageContentType internal constructor(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return contentType(items.get(index)) }
}
