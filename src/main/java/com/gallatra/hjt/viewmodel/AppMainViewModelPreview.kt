/*
 * Supplies a fixed uiState with hasUpgrade true and inherits the no-op intent handler and the
 * empty event flow.
 */
package com.gallatra.hjt.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class AppMainViewModelPreview : IAppMainViewModel() {

    override var uiState: MainUiState by mutableStateOf(MainUiState(hasUpgrade = true))

}
