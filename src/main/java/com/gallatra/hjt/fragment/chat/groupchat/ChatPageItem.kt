/*
 * Draws one chat message row for a lazy list, picking the bubble side from the message type.
 */
package com.gallatra.hjt.fragment.chat.groupchat

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gallatra.hjt.fragment.chat.ChatViewModel
import com.gallatra.hjt.fragment.chat.ImMsgBean
import com.gallatra.hjt.fragment.chat.MessageBubbleLeft
import com.gallatra.hjt.fragment.chat.MessageBubbleRight

internal class ChatPageItem internal constructor(
    private val items: List<ImMsgBean>,
    private val chatViewModel: ChatViewModel,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val item: ImMsgBean = items.get(index)
        // A msgType of 0 goes to MessageBubbleLeft; any other value, such as 1, goes to
        // MessageBubbleRight with the view model's display name.
        if (item.msgType == 0) {
            MessageBubbleLeft(item)
        } else {
            MessageBubbleRight(item, chatViewModel.displayName)
        }
        // Adds 5 dp of space after every message.
        Spacer(modifier = Modifier.height(5.dp))
    }
}
