/*
 * Base for the main view models. It provides a Compose-observed uiState that starts with no
 * upgrade, a no-op intent handler, and an event flow that is exposed read-only and has no emitter
 * in this class.
 */
package com.gallatra.hjt.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.gallatra.hjt.base.KoinViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

abstract class IAppMainViewModel : KoinViewModel() {

    open var uiState by mutableStateOf(MainUiState(hasUpgrade = false))

    open fun sendUiIntent(uiIntent: MainUiIntent) {

    }

    open val uiEventFlow: SharedFlow<MainEvent> = MutableSharedFlow<MainEvent>()

}
