/*
 * Declares the login screen's view-model contract with do-nothing defaults: an event stream,
 * Compose-observed state, intent and event entry points, and an auto-login flag.
 */
package com.gallatra.hjt.login.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.gallatra.hjt.base.KoinViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

abstract class ILoginViewModel : KoinViewModel() {
    /**
     * The default MutableSharedFlow has no replay, so collectors get only events emitted after
     * they subscribe.
     */
    open val uiEventFlow: SharedFlow<LoginUiEvent> = MutableSharedFlow()

    open var uiState by mutableStateOf(LoginUiState())

    open fun sendUiIntent(uiIntent: LoginUiIntent) {
    }

    open fun sendUiEvent(uiIntent: LoginUiEvent) {
    }

    open val allowAutoLogin: Boolean = false
}
