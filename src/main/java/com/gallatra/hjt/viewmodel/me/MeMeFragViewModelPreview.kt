/*
 * Gives previews fixed sample names, while keeping the base class's event flow and its do-nothing
 * intent handling.
 */
package com.gallatra.hjt.viewmodel.me

import androidx.compose.runtime.mutableStateOf

class MeMeFragViewModelPreview : IMeFragViewModel() {
    private val uiStateHolder =
        mutableStateOf(MeUiState(userName = "UserName", displayName = "DisplayName"))

    override var uiState: MeUiState
        get() = uiStateHolder.value
        set(value) {
            uiStateHolder.value = value
        }
}
