/*
 * Creates a ReceiverLifecycleHelper that pairs this Conversation with a new
 * PhoneStateChangedReceiver.
 */
@file:JvmName("ConversationBroadcastReceiverExKt")

package com.gallatra.hjt.call

import com.gallatra.hjt.broadcast.PhoneStateChangedReceiver
import com.gallatra.hjt.broadcast.ReceiverLifecycleHelper

fun Conversation.initBroadCastReceiver() {
    ReceiverLifecycleHelper(this, PhoneStateChangedReceiver())
}
