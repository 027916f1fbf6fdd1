/*
 * Immutable snapshot of a meeting's security switches; SecurityViewModelImp replaces it with a
 * copy each time a switch changes.
 */
package com.gallatra.hjt.call.security

import com.gallatra.hjt.ui.UiState

data class SecurityInfoState(
    val serverVersionAbove2:Boolean = true,//服务器版本是否大于2
    val isMeetingDelay: Boolean = false,
    val isMeetingLocked: Boolean = false,
    val isWaitingRoomEnable: Boolean = false,
    val allowUnMuteSelf: Boolean = false,
    val muteWhenJoin: Boolean = false,
) : UiState()
