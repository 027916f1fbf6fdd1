/*
 * Base type for the call view model: by default the event flow never emits and sendUiIntent does
 * nothing.
 */
package com.gallatra.hjt.viewmodel.callstate

import com.gallatra.hjt.base.KoinViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

abstract class ICallStateViewModel : KoinViewModel() {
    open val uiEventFlow: SharedFlow<ConnectEvent> = MutableSharedFlow()
    open fun sendUiIntent(uiIntent: CallUiIntent) {}
}
