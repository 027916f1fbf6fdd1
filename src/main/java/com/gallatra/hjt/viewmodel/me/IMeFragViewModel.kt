/*
 * Defines what the Me screen works with: a Compose-observed uiState, a flow of one-off MeEvent
 * values and sendUiIntent for user actions. By default, intents do nothing.
 */
package com.gallatra.hjt.viewmodel.me

import androidx.compose.runtime.mutableStateOf
import com.gallatra.hjt.base.KoinViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

abstract class IMeFragViewModel :KoinViewModel(){

    private val uiStateHolder = mutableStateOf(MeUiState())

    open var uiState: MeUiState
        get() = uiStateHolder.value
        set(value) {
            uiStateHolder.value = value
        }

    open val uiEventFlow: SharedFlow<MeEvent> = MutableSharedFlow()

    open fun sendUiIntent(uiIntent: MeUiIntent) {
        //sub class implemented.
    }
}
