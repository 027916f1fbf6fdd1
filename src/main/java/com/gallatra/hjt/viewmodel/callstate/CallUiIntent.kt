/*
 * UI intents for the call view model; the flag in ShowConnecting becomes CUiEvent.isConnecting.
 */
package com.gallatra.hjt.viewmodel.callstate

import com.gallatra.hjt.ui.UiIntent

sealed class CallUiIntent : UiIntent() {
    class ShowConnecting(val show: Boolean) : CallUiIntent()
}
