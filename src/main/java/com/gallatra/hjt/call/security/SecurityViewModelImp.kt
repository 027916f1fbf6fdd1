package com.gallatra.hjt.call.security

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import a6.c_2
import kotlinx.coroutines.launch

class SecurityViewModelImp : SecurityViewModel() {

    init {
        // c_2.c().r(this) pairs with c_2.c().w(this) in onCleared, so keep the two calls together.
        c_2.c().r(this)
        viewModelScope.launch {
        }
    }

    override var uiState by mutableStateOf(SecurityInfoState())

    override fun onCleared() {
        super.onCleared()
        c_2.c().w(this)
    }
}
