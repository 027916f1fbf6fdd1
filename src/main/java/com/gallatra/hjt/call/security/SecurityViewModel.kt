/*
 * Base of the security view models: it holds the switch state, and the extension helpers turn a
 * tap into an intent whose target is the current value negated.
 */
package com.gallatra.hjt.call.security

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.gallatra.hjt.base.KoinViewModel
import org.koin.core.component.inject

abstract class SecurityViewModel : KoinViewModel() {

    val context: Context by inject()

    open var uiState by mutableStateOf(SecurityInfoState())

    open fun sendIntent(intent: SecurityIntent) {
        TODO("Abstract fun")
    }
}

fun SecurityViewModel.toggledMeetingDelay() {
    // With isMeetingDelay false this sends ToggledMeetingDelay(true); the subclass decides whether
    // uiState actually changes.
    sendIntent(SecurityIntent.ToggledMeetingDelay(!uiState.isMeetingDelay))
}

fun SecurityViewModel.toggledWaitingRoom() {
    sendIntent(SecurityIntent.ToggledWaitingRoom(!uiState.isWaitingRoomEnable))
}

fun SecurityViewModel.toggledMuteWhenJoin() {
    sendIntent(SecurityIntent.ToggledMuteWhenJoin(!uiState.muteWhenJoin))
}

fun SecurityViewModel.toggledMeetingLock() {
    sendIntent(SecurityIntent.ToggledMeetingLock(!uiState.isMeetingLocked))
}

fun SecurityViewModel.toggledAllowUnMute() {
    sendIntent(SecurityIntent.ToggledAllowUnMute(!uiState.allowUnMuteSelf))
}
