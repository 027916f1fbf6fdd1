package com.gallatra.hjt.call

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * @desc   : 获取ViewModel
 */
@OptIn(KoinInternalApi::class)
fun Conversation.getConverStationViewModel(): ConversationViewModel = resolveViewModel(
    ConversationViewModel::class,
    viewModelStore,
    extras = defaultViewModelCreationExtras,
    qualifier = null,
    scope = getKoinScope(),
    parameters = null
)
