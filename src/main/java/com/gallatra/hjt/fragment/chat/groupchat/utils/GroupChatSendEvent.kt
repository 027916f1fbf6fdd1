/*
 * Send result: failure or success, each with an id and code defaulting to 0.
 */
package com.gallatra.hjt.fragment.chat.groupchat.utils

sealed class GroupChatSendEvent {
    data class SendFailed(val errorMsgId: String, val errorMsgCode: Int = 0) : GroupChatSendEvent()

    data class SendSuccess(val msgId: String, val code: Int = 0) : GroupChatSendEvent()
}
