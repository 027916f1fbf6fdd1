package com.gallatra.hjt.fragment.me

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.gallatra.hjt.base.KoinViewModel
import v3.Logger2

/**
 * The contract the parameter pages (ParametersView, AudioSettingPage) draw from. Used as it is
 * by ParametersViewModelPreview: the state starts at the defaults and intents change nothing.
 * ParametersViewModel overrides both members with the cache- and SDK-backed versions.
 */
open class IParametersViewModel : KoinViewModel() {

    open var uiState: ParameterUiState by mutableStateOf(ParameterUiState())

    open fun sendUiIntent(uiIntent: ParameterUiIntent) {
        Logger2.log("sendUiIntent ignored by ${javaClass.simpleName}: $uiIntent")
    }
}
