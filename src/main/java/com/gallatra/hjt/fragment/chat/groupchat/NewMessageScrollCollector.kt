/*
 * Collects new-message index events and scrolls the chat list to each reported position.
 */
package com.gallatra.hjt.fragment.chat.groupchat

import androidx.compose.foundation.lazy.LazyListState
import com.gallatra.hjt.fragment.chat.ChatViewModel
import kotlinx.coroutines.flow.FlowCollector
import v3.Logger2

internal class NewMessageScrollCollector internal constructor(
    private val state: LazyListState,
) : FlowCollector<ChatViewModel.NewMessageIndex> {
    override suspend fun emit(value: ChatViewModel.NewMessageIndex) {
        Logger2.log("[ChatList] new message ,scroll index ${value}")
        // The animated scroll suspends until it finishes, so the next index is collected only
        // after that.
        state.animateScrollToItem(value.index)
    }
}
