/*
 * Declares the IM contract that EmCoreService implements as an ARouter IProvider. It covers login,
 * logout, role, name and secure-mode commands, plus reads of conversations, members, unread counts
 * and the SDK log. setIEvService supplies the IEvCoreService that login takes the display name and
 * host status from.
 */
package com.gallatra.hjt.sdkfw.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.gallatra.hjt.model.ConferenceMessageRole
import em.common.EMEngine

interface IEmCoreService : IProvider {
    fun setIEvService(service: IEvCoreService?)
    fun setConfDisplayName(displayName: String?)
    fun changUserName(name: String?)
    fun changeUserRole(role: ConferenceMessageRole)
    fun setEmEnableSecure(enable: Boolean)
    /**
     * Takes the full server address; EmCoreService parses the scheme, host and port from it.
     */
    fun anonymousLoginIM(address: String?)
    fun sendMessage(id: String?, content: String?): String
    fun sendMessageToAllPanelists(id: String?, content: String?): String
    val emSdkLog: String
    fun getConverSationMessageById(groupID: String?, uId: Int): EMEngine.EMMessageBody?
    fun getConversationLastMessage(groupId: String?): EMEngine.EMMessageBody?
    fun getGroupChatMemberList(conversationId: String?): ArrayList<EMEngine.EMGroupMemberInfo>
    fun getGroupChatMessage(
        groupId: String?,
        seq: Int,
        length: Int
    ): ArrayList<EMEngine.EMMessageBody>?

    val imUserInfo: EMEngine.EMUserInfo
    fun getUnreadMessage(groupId: String?): Int
    fun releaseSdk()
    fun logoutIm()
    fun joinGroupChat()
    fun startRefreshing()
}
