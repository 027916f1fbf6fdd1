/*
 * Connects the app to an IM SDK. Login, logout, role, name, secure-mode and refresh requests
 * become numbered Messages queued on a SdkMessageHandler that runs on its own HandlerThread.
 * Message sends and conversation reads call EmSdkManager directly on the caller's thread instead.
 * init must run first, because it creates both lateinit fields that every other method uses.
 * EventBus events drive the chat session: a group event logs in or switches group, and an IDLE
 * call logs out.
 */
package com.gallatra.hjt.sdkfw.service

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.os.HandlerThread
import android.os.Message
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.cache.GroupChatCache
import com.gallatra.hjt.constant.enumtype.CallState
import com.gallatra.hjt.event.CallEvent
import com.gallatra.hjt.event.ChatAddrGrpidEvent
import com.gallatra.hjt.model.ConferenceMessageRole
import com.gallatra.hjt.model.IMLoginParams
import com.gallatra.hjt.sdk.EmSdkManager
import com.gallatra.hjt.service.SdkMessageHandler
import em.common.EMEngine
import v3.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/core_service/em")
class EmCoreService : IEmCoreService {
    /**
     * Set only through setIEvService. While it is null, the IM login sends a null display name and
     * treats the user as not host.
     */
    private var evCoreService: IEvCoreService? = null
    private lateinit var emSdkManager: EmSdkManager
    private lateinit var emSdkHandler: SdkMessageHandler
    override fun init(context: Context?) {
        Logger.info("--> EmCoreService init <--")

        emSdkManager = EmSdkManager()

        val emThread = HandlerThread("SdkRestThread")
        emThread.start()
        // emSdkHandler is assigned before the EventBus registration below, so subscriber callbacks
        // that post to it never find an uninitialized lateinit.
        emSdkHandler = SdkMessageHandler(emThread, emSdkManager)
        // starts the IM SDK on its own thread
        emSdkHandler.sendEmptyMessageDelayed(10001, 200)

        // registers this service for its @Subscribe events
        EventBus.getDefault().register(this)

        Logger.info("--> EmCoreService init finished<--")
    }

    override fun setIEvService(service: IEvCoreService?) {
        evCoreService = service
    }

    override fun setConfDisplayName(displayName: String?) {
        changUserName(displayName)
    }

    /**
     * Queued as what 10009 with the name in obj, so the change is applied later on the SDK thread,
     * after anything already queued.
     */
    override fun changUserName(name: String?) {
        val msg = Message.obtain()
        msg.what = 10009
        msg.obj = name
        emSdkHandler.sendMessage(msg)
    }

    override fun changeUserRole(role: ConferenceMessageRole) {
        val msg = Message.obtain()
        msg.what = 10011
        msg.arg1 = role.typeId
        emSdkHandler.sendMessage(msg)
    }

    /**
     * Encodes enable as arg1 1 or 0 under what 10008. anonymousLoginIM posts this before its 10004
     * login message, so the queue applies the flag first.
     */
    override fun setEmEnableSecure(enable: Boolean) {
        val msg = Message.obtain()
        msg.what = 10008
        msg.arg1 = if (enable) 1 else 0
        emSdkHandler.sendMessage(msg)
    }

    override fun anonymousLoginIM(address: String?) {
        Logger.info("imAddress : $address")
        // A null or empty address posts nothing: no secure flag and no login.
        if (address == null || address == "") {
            return
        }

        // a "ws:" scheme means an unsecured connection
        for (s in address.split("//".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()) {
            Logger.info("WS : " + address.split("//".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0])
            // Only an exact "ws:" before the first "//" disables security. "wss:", any other
            // scheme, or an address with no "//" (whose first part is the whole string) enables
            // it, once per "//" part.
            if (address.split("//".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0] == "ws:") {
                setEmEnableSecure(false)
            } else {
                setEmEnableSecure(true)
            }
        }

        var ip: String? = null
        var port: String? = null

        val format = address.split("//".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // With no "//" there is no host part, so the method stops after posting the secure flag,
        // without storing a server or logging in.
        if (format.size <= 1) {
            return
        }
        ip = format[1]
        // Each pass recomputes the same split, so ip ends as the text before the first ':' and
        // port as the text after it. A host part without ':' leaves port null. Example: host part
        // h:8080/p gives ip h and port 8080/p.
        for (s in format[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
            ip = format[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
            // the port may be left out
            port = format[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray().getOrNull(1)
        }
        GroupChatCache.getInstance().setImServer(ip)

        val restLoginResponse = CacheManager.getInstance().restLoginResp
        val params = IMLoginParams()
        val msg = Message.obtain()
        msg.what = 10004
        params.server = ip
        // A path after the port is dropped; a missing or non-numeric port is sent as 0.
        params.port = port?.substringBefore('/')?.toIntOrNull() ?: 0
        params.displayName = evCoreService?.displayName
        // Sends the device id instead of the user id when CacheManager says to use it.
        params.userId =
            (if (CacheManager.getInstance().isUseDeviceId)
                restLoginResponse.deviceId
            else
                restLoginResponse.userId).toString()
        params.isWebinar = CacheManager.getInstance().isWebinar
        if (params.isWebinar) {
            // A host logs in with role id 0; anyone else gets the conference role's typeId plus
            // one, so typeId 1 becomes 2. Outside webinars the role is UnKnow.
            params.loginRole =
                ConferenceMessageRole.getConferenceMessageRole(
                    if (evCoreService?.isMeetingHost == true) 0
                    else CacheManager.getInstance().getConferenceInfo().conferenceRole.typeId + 1
                )
        } else {
            params.loginRole = ConferenceMessageRole.UnKnow()
        }

        CacheManager.getInstance().loginRole = params.loginRole

        val data = msg.data
        // The handler must read the params back from this same Bundle key.
        data.putParcelable("com.gallatra.hjt.Keys.DATA", params)
        msg.data = data

        Logger.info("anonymousLoginIM, handle params $params")
        emSdkHandler.sendMessage(msg)
    }

    /**
     * This and the read methods below bypass the queue and call EmSdkManager synchronously on the
     * caller's thread, returning its result unchanged.
     */
    override fun sendMessage(id: String?, content: String?): String {
        return emSdkManager.sendMessage(id, content)
    }

    override fun sendMessageToAllPanelists(id: String?, content: String?): String {
        return emSdkManager.sendMessageToAllPanelists(id, content)
    }

    override val emSdkLog: String
        get() = emSdkManager.emSdkLog()

    override fun getConverSationMessageById(
        groupID: String?,
        uId: Int
    ): EMEngine.EMMessageBody? {
        return emSdkManager.getConversationMessageById(groupID, uId)
    }

    override fun getConversationLastMessage(
        groupId: String?
    ): EMEngine.EMMessageBody? {
        return emSdkManager.getConversationLastMessage(groupId)
    }

    override fun getGroupChatMemberList(conversationId: String?): ArrayList<EMEngine.EMGroupMemberInfo> {
        return emSdkManager.getGroupChatMemberList(conversationId)
    }

    override fun getGroupChatMessage(
        groupId: String?,
        seq: Int,
        length: Int
    ): ArrayList<EMEngine.EMMessageBody>? {
        return emSdkManager.getGroupChatMessage(groupId, seq, length)
    }

    override val imUserInfo: EMEngine.EMUserInfo
        get() = emSdkManager.userInfo()

    override fun getUnreadMessage(groupId: String?): Int {
        val count = emSdkManager.getUnreadMessage(groupId)
        Logger.info("getUnreadMessage :$count")
        return count
    }

    /**
     * Called directly rather than queued, so it does not wait for messages still pending in
     * emSdkHandler.
     */
    override fun releaseSdk() {
        emSdkManager.release()
    }

    override fun logoutIm() {
        // Queued as 10007 behind earlier messages, which lets chatAddrGrpidEvent post a logout and
        // then a new login in that order.
        emSdkHandler.sendEmptyMessage(10007)
    }

    override fun joinGroupChat() {
        // Does nothing when no group id is cached. Message.obtain(emSdkHandler) sets the target,
        // so sendToTarget queues 10005 with the id in obj.
        if (GroupChatCache.getInstance().getGroupId() != null) {
            val msg: Message = Message.obtain(emSdkHandler)
            msg.what = 10005
            msg.obj = GroupChatCache.getInstance().getGroupId()
            msg.sendToTarget()
        }
    }

    override fun startRefreshing() {
        emSdkHandler.sendEmptyMessage(10010)
    }

    /**
     * Runs on the posting thread and acts only while chat is in the conference. The first group id
     * logs in, a different id logs out and logs in again, and a repeat of the current id is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun chatAddrGrpidEvent(event: ChatAddrGrpidEvent?) {
        if (event == null) {
            return
        }
        if (CacheManager.getInstance().conferenceStatus.isChatInConference) {
            if (GroupChatCache.getInstance().getGroupId() == null) {
                GroupChatCache.getInstance().setGroupId(event.groupId)
                anonymousLoginIM(event.address)
            } else if (event.groupId != GroupChatCache.getInstance().getGroupId()) {
                logoutIm()
                GroupChatCache.getInstance().setGroupId(event.groupId)
                anonymousLoginIM(event.address)
            }
        }
    }

    /**
     * On IDLE during an in-conference chat, logs out and clears GroupChatCache. BACKGROUND mode
     * delivers this off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onCallStateEvent(event: CallEvent) {
        Logger.info("onCallStateEvent ：" + event.getCallState())
        if (event.getCallState() == CallState.IDLE
            && CacheManager.getInstance().conferenceStatus != null
            && CacheManager.getInstance().conferenceStatus.isChatInConference
        ) {
            logoutIm()
            GroupChatCache.getInstance().clear()
        }
    }
}
