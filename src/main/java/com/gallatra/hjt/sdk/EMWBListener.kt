/*
 * Forwards whiteboard messages from the EM engine onto FlowBus. Each onMessageReciveData call
 * launches a coroutine on AppCoroutine.hjtIO that posts an OnWBMessageSendEvent carrying the
 * message's msgId and seq, keyed by the event's class name.
 */
package com.gallatra.hjt.sdk

import com.gallatra.hjt.flowbus.FlowBus
import com.gallatra.hjt.ktx.AppCoroutine
import com.gallatra.hjt.whiteboard.OnWBMessageSendEvent
import em.common.EMEngine
import em.common.IEMWBEventListener
import kotlinx.coroutines.launch
import v3.Logger2

class EMWBListener : IEMWBEventListener() {
    private val ioScope = AppCoroutine.hjtIO

    override fun onMessageReciveData(messageBody: EMEngine.EMMessageBody) {
        Logger2.info("EMWB onMessageReciveData $messageBody")
        ioScope.launch {
            FlowBus.with<OnWBMessageSendEvent>(OnWBMessageSendEvent::class.java.name)
                .post(OnWBMessageSendEvent(messageBody.msgId,messageBody.seq))
        }
    }

}
