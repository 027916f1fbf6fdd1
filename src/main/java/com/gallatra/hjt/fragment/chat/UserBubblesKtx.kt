package com.gallatra.hjt.fragment.chat

import com.gallatra.hjt.call.UserBubbles

/**
 * A chat message the user sent during the call, shown as an in-call bubble
 * (ChatViewModelKt: Conversation.assignUbs().onMessageSent).
 */
fun UserBubbles.onMessageSent(event: NewMessageEvent) {
    show(event.userName, event.msg)
}
