/*
 * Call screen state: the latest CallEvent, which defaults to an IDLE event, plus a connecting
 * flag.
 */
package com.gallatra.hjt.viewmodel.callstate

import com.gallatra.hjt.constant.enumtype.CallState
import com.gallatra.hjt.event.CallEvent

data class CallUiState(
    val evCallEvent: CallEvent = CallEvent(CallState.IDLE),
    val isConnecting: Boolean = false
)
