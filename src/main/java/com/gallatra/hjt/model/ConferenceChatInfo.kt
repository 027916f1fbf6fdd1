/*
 * Pairs the pushed chat settings with the current role and picks which restriction applies.
 */
package com.gallatra.hjt.model

/**
 * @param chatRangeOption 服务器推送默认聊天限制
 * @param chatRole 当前参会角色
 */
data class ConferenceChatInfo @JvmOverloads constructor(
    var chatRangeOption: ChatSettingsOption = ChatSettingsOption(),
    var chatRole: ConferenceMessageRole = ConferenceMessageRole.UnKnow()
) {
    /**
     * Attendee gets rangeAttendee; every other role, including UnKnow, gets range.
     */
    val rangeByRole: ChatRangeOption get() =
        if (chatRole is ConferenceMessageRole.Attendee) chatRangeOption.rangeAttendee
        else chatRangeOption.range
}
