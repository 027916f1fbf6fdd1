package com.gallatra.hjt.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * @param range  服务器推送的默认聊天限制（按角色, 如果参会者是主持人or嘉宾时使用）
 * @param rangeAttendee 服务器推送的默认聊天限制（参会者时使用）
 */
@Parcelize
data class ChatSettingsOption @JvmOverloads constructor(val range: ChatRangeOption = ChatRangeOption.AllDisabled(), val rangeAttendee : ChatRangeOption = ChatRangeOption.AllDisabled()) :
    Parcelable {
}
