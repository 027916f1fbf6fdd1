/*
 * Events the call view model emits to the UI: a toast with a code and a message, a forwarded
 * CallEvent, or connecting and finish flags.
 */
package com.gallatra.hjt.viewmodel.callstate

import com.gallatra.hjt.event.CallEvent

sealed class ConnectEvent {
    data class CToastEvent(val code:Int, val message: String?) : ConnectEvent()
    data class CEvent(val event: CallEvent) : ConnectEvent()

    data class CUiEvent(
        val isConnecting: Boolean = false,
        val finishImmediately: Boolean = false,
    ) : ConnectEvent()

    override fun toString(): String {
        return javaClass.simpleName
    }
}
