/*
 * Top-level chat helpers: resolving the ChatViewModel through Koin, loading a group's stored
 * messages as NewMessageEvents, and passing the view model's send events to a Conversation.
 * observerChatViewModelViaLifeCycle collects in the Conversation's lifecycleScope, and each
 * emitted event goes to onMessageSendEvent, which hands it to assignUbs() only under the checks
 * there.
 */
@file:JvmName("ChatViewModelKt")

package com.gallatra.hjt.fragment.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import kotlinx.coroutines.launch

import com.gallatra.hjt.cache.GroupChatCache
import com.gallatra.hjt.call.Conversation
import com.gallatra.hjt.sdkfw.EVSDK

import v3.Logger2

/**
 * Resolves through the activity's ViewModelStore and Koin scope, so the instance is tied to that
 * store.
 */
fun ComponentActivity.getChatViewModel(): ChatViewModel {
    return resolveViewModel(
        ChatViewModel::class,
        viewModelStore,
        extras = defaultViewModelCreationExtras,
        qualifier = null,
        scope = getKoinScope(),
        parameters = null
    )
}

fun getMessageByGroupIdFilter(groupId: String): List<NewMessageEvent> {
    val messageEntity = EVSDK.instance.appService.getGroupChatMessage(groupId, 0, 0)
        ?.takeIf { it.isNotEmpty() }
    // A null or empty result from the SDK yields an empty list, never null.
    return messageEntity?.map {
        NewMessageEvent.castToNewMessageEvent(it)
    }?.filter {
        // incoming messages only count while below the failure states; own messages always count
        (!it.isMe && it.status < ChatViewModel.MessageState.SEND_FAIL.int) || it.isMe
    }?: emptyList()
}

fun Conversation.observerChatViewModelViaLifeCycle(chatViewModel: ChatViewModel) {

    val sdk = EVSDK.instance.appService

    lifecycleScope.launch {
        // Collection stops when the owner falls below STARTED and restarts when it returns to
        // STARTED.
        repeatOnLifecycle(Lifecycle.State.STARTED){

            chatViewModel.getSendEventStateFlow().collect{ stateWrap ->
                onMessageSendEvent(sdk, stateWrap)
            }
        }
    }
}

private fun Conversation.onMessageSendEvent( sdk: EVSDK.CoreService,state: NewMessageEvent?) {

    Logger2.info("onMessageSendEvent in observerChatViewModelViaLifeCycle :$state")
    if (this.assignUbs() == null) {
        return
    }
    // The last message is looked up by GroupChatCache's conversation id, not by anything on this
    // Conversation.
    val lastEntity = sdk.getConversationLastMessage(GroupChatCache.getInstance().getConversationId())
    Logger2.debug("lastest Message$lastEntity")
    // An event is forwarded only when the stored last message exists, is neither SEND_FAIL nor
    // SENSITIVE, and the event is the user's own.
    if (lastEntity != null
        && lastEntity.status != ChatViewModel.MessageState.SEND_FAIL.int
        && lastEntity.status != ChatViewModel.MessageState.SENSITIVE.int
    ) {
        if (state != null && state.isMe) {
            this.assignUbs().onMessageSent(state)
        }
    }
}
