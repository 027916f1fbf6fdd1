/*
 * Live security view model: each intent first updates the Compose-observed state with the
 * requested value, then passes the matching engine option and that value to the SDK's app service.
 * Because the state is set before the SDK call, the screen shows the new value at once, and
 * nothing here reverts it if the call fails.
 */
package com.gallatra.hjt.call.security

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.gallatra.hjt.sdkfw.EVSDK
import ev.common.EVEngine

class SecurityViewModelImp : SecurityViewModel() {

    /**
     * Overrides the base state with its own mutableStateOf holder; the base class's holder still
     * exists, but the helpers read and write this one.
     */
    override var uiState by mutableStateOf(SecurityInfoState())

    /** Each switch shows its new state and sets that option of the conference in the SDK. */
    override fun sendIntent(intent: SecurityIntent) {
        // The when covers every subclass of the sealed intent, so a new intent type without a
        // branch fails to compile; each branch yields an option-value pair.
        val (option, target) = when (intent) {
            is SecurityIntent.ToggledMeetingDelay -> {
                uiState = uiState.copy(isMeetingDelay = intent.target)
                EVEngine.OPTION_MEETING_DELAY to intent.target
            }
            is SecurityIntent.ToggledWaitingRoom -> {
                uiState = uiState.copy(isWaitingRoomEnable = intent.target)
                EVEngine.OPTION_WAITING_ROOM to intent.target
            }
            is SecurityIntent.ToggledMuteWhenJoin -> {
                uiState = uiState.copy(muteWhenJoin = intent.target)
                EVEngine.OPTION_MUTE_ON_JOIN to intent.target
            }
            is SecurityIntent.ToggledMeetingLock -> {
                uiState = uiState.copy(isMeetingLocked = intent.target)
                EVEngine.OPTION_LOCK to intent.target
            }
            is SecurityIntent.ToggledAllowUnMute -> {
                uiState = uiState.copy(allowUnMuteSelf = intent.target)
                EVEngine.OPTION_ALLOW_UNMUTE to intent.target
            }
        }
        // One SDK call serves all branches; for example, ToggledMeetingLock(true) sends
        // OPTION_LOCK with true.
        EVSDK.getInstance().appService.setConferenceSecurity(option, target)
    }
}
