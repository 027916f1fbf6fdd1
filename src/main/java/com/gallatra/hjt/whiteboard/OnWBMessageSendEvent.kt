/*
 * Event posted on FlowBus with a sent message's id and result code.
 */
package com.gallatra.hjt.whiteboard

data class OnWBMessageSendEvent(
    var msgId: String,
    var code: Int = 0
)
