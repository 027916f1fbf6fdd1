/*
 * Models one chat message as a Parcelable data class, built from an SDK message body. The
 * companion converts the body, works out whether the logged-in user sent it, and adds infix checks
 * that compare the numeric status with a MessageState's int value. Only errorCode and status can
 * change after construction.
 */
package com.gallatra.hjt.fragment.chat

import android.os.Parcelable
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.fragment.chat.ChatViewModel.MessageState
import com.gallatra.hjt.sdkfw.EVSDK
import em.common.EMEngine
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewMessageEvent (
    val seq: Int = -1,
    val msg: String,
    val time: String = System.currentTimeMillis().toString(),
    val isMe: Boolean = false,
    val userName: String = "",
    val imageUrl: String = "",
    val privateSender: Boolean = false,

    val receiveName: String = "",
    val receiveId: String = "",
    var errorCode: Int = 0,
    var status: Int = 0
) : Parcelable {
    companion object{
        // A message is our own if its external info carries the logged-in user id, or its sender is the IM user.
        private fun EMEngine.EMMessageBody.isMe(): Boolean {
            return if (CacheManager.getInstance().getCurrentUser() != null) {
                val userIdText: String = CacheManager.getInstance().getCurrentUser().userId.toString()
                val imUserInfo = EVSDK.getInstance().appService.imUserInfo

                // A non-null external id other than "0" that matches the cached user id decides at
                // once. Otherwise the IM user id is compared with the sender.
                if (external_info != null && external_info != "0" && external_info.equals(userIdText)){
                    return  true
                }

                (if (imUserInfo.userid == from) true else false)
            } else {
                false
            }
        }

        /**
         * imageUrl and errorCode keep their defaults. privateSender is true only when the body
         * type is 1.
         */
        fun castToNewMessageEvent(body: EMEngine.EMMessageBody): NewMessageEvent = with(body) {
            NewMessageEvent(
                msg = content,
                time = time,
                isMe = isMe(),
                userName = name,
                privateSender = type == 1,
                receiveName = this.receiveName,
                receiveId = this.receiveId,
                status = this.status,
                seq = this.seq,
            )
        }

        infix fun NewMessageEvent.stateIs(status: MessageState) = this.status == status.int
        infix fun NewMessageEvent.stateIsNot(status: MessageState) = this.status != status.int
        /**
         * Both of these comparisons are strict. A status of 2 is up to a state whose int is 1, but
         * not up to a state whose int is 2.
         */
        infix fun NewMessageEvent.stateUpTo(status: MessageState) = this.status > status.int
        infix fun NewMessageEvent.stateDownTo(status: MessageState) = this.status < status.int
    }
}
