/*
 * Mutable holder for one instant message's sender, receiver, type, time and display fields, with
 * defaults for every field.
 */
package com.gallatra.hjt.fragment.chat

data class ImMsgBean(
    var content: String? = null,
    var from: String="",
    var time: Long=0,
    var msgType: Int=0,
    var userName: String="",
    var imageUrl: String="",
    var isPrivateSender: Boolean = false,
    var receiverName: String="",
    var receiverId: String="",
    var emUserId: String? = null,
    var state: Int = 0,
    var showTime: String? = null,
)
