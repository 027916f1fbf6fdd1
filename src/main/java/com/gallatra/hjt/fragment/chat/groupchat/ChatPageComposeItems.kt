package com.gallatra.hjt.fragment.chat.groupchat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.bradera.emojiconx.emoji.Emojicon
import com.gallatra.hjt.fragment.chat.ChatViewModel
import com.gallatra.hjt.fragment.chat.ImMsgBean

/**
 * The cells of the chat page's lists (GroupChatActivityKtx.kt), drawn by the item classes of this
 * package: a message row (ChatPageItem), an emoji cell (EmojiKeyBoardGridItem, reporting the
 * emoji's text) and the backspace cell (EmojiDeleteItem).
 */
@Composable
internal fun LazyItemScope.ChatPageMessageItem(items: List<ImMsgBean>, chatViewModel: ChatViewModel, index: Int) {
    ChatPageItem(items, chatViewModel).invoke(this, index)
}

@Composable
internal fun LazyGridItemScope.EmojiGridItem(emojiLists: Array<Emojicon>, index: Int, onEmojiClick: (emoji: String) -> Unit) {
    EmojiKeyBoardGridItem(emojiLists) { onEmojiClick(it.emoji) }.invoke(this, index)
}

@Composable
internal fun LazyGridItemScope.EmojiBackspaceItem(onBackClick: () -> Unit) {
    EmojiDeleteItem(onBackClick).invoke(this)
}
