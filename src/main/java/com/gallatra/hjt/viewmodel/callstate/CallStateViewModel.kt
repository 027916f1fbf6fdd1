/*
 * Turns call events from the EventBus into ConnectEvent values on a shared flow for the UI, and
 * lets the UI push a connecting flag through sendUiIntent. The view model subscribes when it is
 * constructed and unsubscribes in onCleared. Each event with a non-null state is handled on the
 * main thread: an optional toast comes first, then a CEvent for the listed states, and finally one
 * CUiEvent.
 */
package com.gallatra.hjt.viewmodel.callstate

import org.greenrobot.eventbus.EventBus
import com.gallatra.hjt.constant.enumtype.CallState
import com.gallatra.hjt.event.CallEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import v3.Logger2

class CallStateViewModel : ICallStateViewModel() {
    /**
     * With no collector, tryEmit drops events. With a collector, events emitted back to back
     * are buffered until it collects them.
     */
    private val _uiEventFlow =
        MutableSharedFlow<ConnectEvent>(
            extraBufferCapacity = Channel.UNLIMITED,
            onBufferOverflow = BufferOverflow.SUSPEND
        )

    override val uiEventFlow: SharedFlow<ConnectEvent>
        get() = _uiEventFlow

    init {
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallStateEvent(event: CallEvent) {
        Logger2.log("CallEvent : $event")
        // A null callState returns from the whole handler, so no CUiEvent is sent either; states
        // that are not listed emit nothing here but still reach the CUiEvent step.
        when (event.callState ?: return) {
            CallState.IDLE -> {
                // The toast is sent only for a non-null, non-empty endReason, and before the
                // CEvent, so collectors see it first.
                if (event.endReason?.isNotEmpty() == true)
                    _uiEventFlow.tryEmit(ConnectEvent.CToastEvent(event.code, event.endReason))
                _uiEventFlow.tryEmit(
                    ConnectEvent.CEvent(
                        event
                    )
                )
            }
            CallState.CONNECTED,
            CallState.CONNECTING,
            CallState.AUTHORIZATION,
            CallState.PEERCONNECTED,
            CallState.ONHOLD ->
                _uiEventFlow.tryEmit(
                    ConnectEvent.CEvent(
                        event
                    )
                )
            else -> {}
        }
        // For example, an outgoing CONNECTING event (isAnswerCall false) yields isConnecting true,
        // while an answered one yields false.
        if (event.callState === CallState.CONNECTING) {
            _uiEventFlow.tryEmit(
                ConnectEvent.CUiEvent(
                    !event.isAnswerCall,
                    false
                )
            )
        } else {
            // State is never CONNECTING in this branch, so finishImmediately is always true here.
            _uiEventFlow.tryEmit(
                ConnectEvent.CUiEvent(
                    false,
                    event.callState !== CallState.CONNECTING
                )
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    override fun sendUiIntent(uiIntent: CallUiIntent) {
        Logger2.log("SendConnectIntent $uiIntent")
        // ShowConnecting is the only intent, and it never sets finishImmediately.
        when (uiIntent) {
            is CallUiIntent.ShowConnecting -> _uiEventFlow.tryEmit(
                ConnectEvent.CUiEvent(
                    uiIntent.show,
                    false
                )
            )
        }
    }
}
