package com.gallatra.hjt.call.security

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch

class SecurityViewModelImp : SecurityViewModel() {

    init {
        // EventBus.getDefault().register(this) pairs with EventBus.getDefault().unregister(this) in onCleared, so keep the two calls together.
        EventBus.getDefault().register(this)
        viewModelScope.launch {
        }
    }

    override var uiState by mutableStateOf(SecurityInfoState())

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }
}
