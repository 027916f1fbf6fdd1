package com.gallatra.hjt.whiteboard

import android.graphics.Bitmap
import com.gallatra.hjt.flowbus.FlowBus

import em.common.EMEngine
import em.common.IEWBEventLinstener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import v3.Logger2

class WBMessageListener(private val ioScope: CoroutineScope): IEWBEventLinstener() {
    /** The engine's rendered board: the whiteboard keeps it (save) and sends it while sharing. */
    override fun onSurfaceBitmap(bitmap: Bitmap) {
        ioScope.launch {
            FlowBus.with<WBOnBitMapReceiveWrapper>(WBOnBitMapReceiveWrapper::class.java.name).post(WBOnBitMapReceiveWrapper(bitmap))
        }
    }

    override fun onAllMessagesReceived(msgReceived: EMEngine.EMMessagesReceived?) {
        Logger2.f("WBMessageListener onAllMessagesReceived -> [$msgReceived]")
        // Posting runs on the IO scope, off the callback thread. After release the scope is
        // cancelled, so nothing is posted.
        ioScope.launch {
            val allMsgReceivedFlag = OnAllMessageReceivedFlag(groupId = msgReceived?.groupId)
            // The channel is keyed by the class name, so subscribers must use the same key.
            FlowBus.withStick<OnAllMessageReceivedFlag>(OnAllMessageReceivedFlag::class.java.name).post(allMsgReceivedFlag)
        }
    }

    override fun onError(err: EMEngine.EMError) {
        Logger2.f("WBMessageListener onError -> [$err]")
        super.onError(err)
    }

    override fun onMessageSendSucceed(sendBlock: EMEngine.EMMessageSendBlock?) {
        Logger2.f("WBMessageListener onMessageSendSucceed -> [$sendBlock]")
        // A null send block posts no event.
        sendBlock?.let {
            ioScope.launch {
                val event = OnWBMessageSendEvent(msgId = sendBlock.msgId, code = sendBlock.code)
                FlowBus.with<OnWBMessageSendEvent>(OnWBMessageSendEvent::class.java.name).post(event)
            }
        }

    }
}
