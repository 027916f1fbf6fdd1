package com.gallatra.hjt.whiteboard

/**
 * @Describe : 消息发送阻塞事件
 **/
data class WbMessageSendBlockEvent(var msgId: String, var code: Int)
