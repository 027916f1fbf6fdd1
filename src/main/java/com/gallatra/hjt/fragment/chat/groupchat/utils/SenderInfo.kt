/*
 * Describes whom a chat message is sent to, and works out the id to send with from the type: a
 * user's id, the group id, or an empty string.
 */
package com.gallatra.hjt.fragment.chat.groupchat.utils

import com.gallatra.hjt.model.ConferenceMessageRole

data class SenderInfo @JvmOverloads constructor(
    var emUserId: String = "",
    var groupId: String = "",
    var name: String = "",
    var isCheck: Boolean = false,
    val type: SenderType = SenderType.UN_KNOW,
    var role: ConferenceMessageRole = ConferenceMessageRole.UnKnow()
) {
    //获取消息id
    fun getMsgIdByType() = when (type) {
        SenderType.USER -> emUserId
        // Both group-wide audiences send to groupId, while UN_KNOW and NONE give an empty id.
        SenderType.ALL_USER, SenderType.ALL_PANELIST -> {
            groupId
        }
            else -> ""
    }
}
