/*
 * Builds the "name : " prefix for chat messages, using whisper wording when the message is
 * private, and shortens long names by a width in which some characters count double.
 */
package com.gallatra.hjt.fragment.chat.chatbubble

import com.gallatra.hjt.R
import com.gallatra.hjt.fragment.chat.NewMessageEvent
import com.gallatra.hjt.sdkfw.GlobalCache

/**
 * 获取中文的长度，中文为2个长度，英文为1个长度
 */
internal fun String.chineseLength(): Int {
    return sumBy {
        // Characters in this range add 2 and all others add 1, so "ab中" measures 4.
        val result = it.toString().matches("[\u0391-\uFFE5]".toRegex())
        if (result) 2 else 1
    }
}

/**
 * 获取发送者头部文字
 */
internal fun NewMessageEvent.getSenderHead(): String {
    val isMe = this.isMe
    val receiverName = this.receiveName ?: ""
    val senderName = this.userName
    return if (this.privateSender) {
        if (isMe) {
            // A whisper you sent names its receiver, and a whisper you received names its sender.
            GlobalCache.getContext().getString(R.string.with) + GlobalCache.getContext().getString(R.string.whisper) +
                    receiverName.subUserName() + " : "
        } else {
            senderName.subUserName() + GlobalCache.getContext().getString(R.string.whisper) + " : "
        }
    } else {
        senderName.subUserName() + " : "
    }
}

/**
 * 如果含有中文的长度超过给定的长度
 * 则只显示前9个字符后面显示...
 * 中文为2个长度，英文为1个长度，默认长度为15
 */
internal fun String.subUserName(maxSize: Int = 15): String {
    var s = this
    if (this.chineseLength() >= maxSize) {
        val endIndex = 8
        // Keeps at most nine characters and adds "...", so a 15-letter name shows only its first
        // nine letters.
        s = runCatching { this.substring(0..minOf(endIndex, this.length - 1)) + "..." }.getOrElse { s }
    }
    return s
}
