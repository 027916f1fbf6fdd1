/*
 * Functional contract: send a message by id, returning a string.
 */
package com.gallatra.hjt.fragment.chat.groupchat

fun interface SendMessageProxy {
    fun sendMessage(messageId: String, message: String): String
}
