/*
 * Wraps the IM engine behind SdkClient plus a few query helpers. The engine is created on first
 * use, and every call goes through withEngine, which returns a caller-chosen default when there is
 * no engine or the call throws. Engine callbacks arrive on one listener, which republishes them as
 * EventBus events. groupId is the shared state: login takes it from GroupChatCache, addSipServer
 * replaces it, removeSipServer clears it, and a later login success joins whatever group it still
 * holds.
 */
package com.gallatra.hjt.sdk

import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.cache.GroupChatCache
import com.gallatra.hjt.event.EmLoginSuccessEvent
import com.gallatra.hjt.fragment.chat.groupchat.utils.GroupChatSendEvent
import com.gallatra.hjt.fragment.chat.groupchat.utils.GroupChatState
import com.gallatra.hjt.model.IMLoginParams
import com.gallatra.hjt.whiteboard.WBManager
import em.common.EMEngine
import em.common.EMFactory
import em.common.IMEventListener
import org.greenrobot.eventbus.EventBus
import v3.Logger2

/**
 * The in-conference chat over the IM SDK (em.*). The IM engine lives in a native library
 * (libemsdk-<abi>); when it cannot be loaded (e.g. no native code for this ABI, or a JVM test
 * host) the manager stays usable: commands are ignored, queries answer empty, and a login reports
 * EmLoginSuccessEvent(false).
 */
class EmSdkManager : SdkClient {
    /**
     * Volatile so the unlocked first check in engine() sees an engine that another thread has
     * published.
     */
    @Volatile
    private var engine: EMEngine? = null
    /**
     * Once this is set, creation is never tried again for the life of this manager.
     */
    private var engineFailed = false
    private var groupId: String? = null
    /**
     * Remembered so init and login can apply the last enableSecure value to the engine.
     */
    private var secure = true

    private val listener = object : IMEventListener() {
        override fun onLoginSucceed() {
            Logger2.info("IM login succeed")
            EventBus.getDefault().post(EmLoginSuccessEvent(true))
            // Joining waits for this login callback; if no group id is stored, nothing is joined.
            groupId?.let { engine?.joinNewConversation(it) }
        }

        // the conference's whiteboard rides on its chat group
        override fun onJoinConversationSucceed(conversationInfo: EMEngine.EMConversationInfo) {
            WBManager.instance.init(conversationInfo.converSationId)
        }

        override fun onMessageReciveData(message: EMEngine.EMMessageBody) {
            EventBus.getDefault().post(message)
        }

        override fun onMessageSendSucceed(seq: EMEngine.EMMessageSendBlock) {
            // Code 0 counts as sent. Any other code reports a failure carrying that code, and a
            // null message id becomes "".
            EventBus.getDefault().post(
                if (seq.code == 0) GroupChatSendEvent.SendSuccess(seq.msgId ?: "", seq.code)
                else GroupChatSendEvent.SendFailed(seq.msgId ?: "", seq.code)
            )
        }

        override fun onConversationMemberUpdateSuccessed() {
            EventBus.getDefault().post(GroupChatState.ON_MEMBER_UPDATE_SUCCESSED)
        }

        override fun onError(error: EMEngine.EMError) {
            Logger2.error("IM error: action=${error.action} code=${error.code} msg=${error.msg}")
            // An error tied to a message id is reported as that message's send failure. Otherwise
            // only an error with action "login" becomes a failed-login event; all other errors are
            // only logged.
            if (error.msgid != null) {
                EventBus.getDefault().post(GroupChatSendEvent.SendFailed(error.msgid, error.code))
            } else if (error.action == "login") {
                EventBus.getDefault().post(EmLoginSuccessEvent(false))
            }
        }
    }

    /** The engine, created on first use; null when the native IM library is not available. */
    private fun engine(): EMEngine? {
        // Double-checked creation: the cheap test skips the lock once the engine exists or has
        // failed. The test is repeated under the lock so two threads cannot both create an engine.
        if (engine == null && !engineFailed) {
            synchronized(this) {
                if (engine == null && !engineFailed) {
                    try {
                        // The listener is registered as soon as the engine is created, so every
                        // engine this manager makes reports through the same listener.
                        engine = EMFactory.createEngine().also { it.registerEventHandler(listener) }
                    } catch (e: Throwable) {
                        // UnsatisfiedLinkError / NoClassDefFoundError: no native IM library
                        engineFailed = true
                        Logger2.error("IM engine not available: $e")
                    }
                }
            }
        }
        return engine
    }

    /**
     * Exceptions from the block are logged and replaced by the default, just as a missing engine
     * is. For example, getUnreadMessage then answers 0 and sendMessage answers "".
     */
    private inline fun <T> withEngine(default: T, block: (EMEngine) -> T): T {
        val e = engine() ?: return default
        return try {
            block(e)
        } catch (t: Throwable) {
            Logger2.error("IM call failed: $t")
            default
        }
    }

    override fun init() {
        withEngine(Unit) { it.enableSecure(secure); Unit }
    }

    override fun login(params: IMLoginParams) {
        groupId = GroupChatCache.getInstance().getGroupId()
        // -1 stands for no engine or a thrown call, so it is treated like any nonzero engine
        // result and posts a failed login. A successful login arrives later through
        // onLoginSucceed.
        val ok = withEngine(-1) { e ->
            e.enableSecure(secure)
            // CacheManager.isUseDeviceId decides whether the login identifies by device id or by
            // user id.
            val type = if (CacheManager.getInstance().isUseDeviceId) EMEngine.LoginUserType.LOGIN_DEVICEID
            else EMEngine.LoginUserType.LOGIN_UID
            e.anonymousLogin(
                params.server ?: "", params.port, params.displayName ?: "", params.userId ?: "",
                type, groupId ?: "", EMEngine.EMRoleType.fromInt(params.loginRole.typeId)
            )
        }
        if (ok != 0) EventBus.getDefault().post(EmLoginSuccessEvent(false))
    }

    override fun addSipServer(groupId: String) {
        this.groupId = groupId
        withEngine(Unit) { it.joinNewConversation(groupId) }
    }

    override fun removeSipServer() {
        // groupId is cleared before the delete so a later login success does not rejoin the
        // removed group. With no group stored, nothing happens.
        val id = groupId ?: return
        groupId = null
        withEngine(Unit) { it.deleteConversation(id); Unit }
    }

    override fun logout() {
        withEngine(Unit) { it.logout() }
    }

    override fun enableSecure(enable: Boolean) {
        secure = enable
        withEngine(Unit) { it.enableSecure(enable); Unit }
    }

    override fun updateImMqtt(displayName: String) {
        withEngine(Unit) { it.changeUserDisplayName(displayName) }
    }

    override fun uninit() {
        withEngine(Unit) { it.refreshConversationMemberList() }
    }

    override fun muteSpeaker(role: Int) {
        withEngine(Unit) { it.changeUserRole(EMEngine.EMRoleType.fromInt(role)) }
    }

    fun sendMessage(id: String?, content: String?): String =
        withEngine("") { it.sendMessage(EMEngine.MessageCateGory.CATEGORY_TXT, id ?: "", content ?: "") ?: "" }

    /** Webinar: a message every panelist (and the host) sees. */
    fun sendMessageToAllPanelists(id: String?, content: String?): String =
        withEngine("") { it.sendMessage(EMEngine.MessageCateGory.CATEGORY_CMD, id ?: "", content ?: "") ?: "" }

    /** Compresses the IM log and returns the archive path ("" without an engine). */
    fun emSdkLog(): String = withEngine("") { it.compressLog() ?: "" }

    fun getConversationMessageById(groupId: String?, seq: Int): EMEngine.EMMessageBody? =
        withEngine(null) { it.getOneConversationMessage(groupId ?: "", seq) }

    fun getConversationLastMessage(groupId: String?): EMEngine.EMMessageBody? =
        withEngine(null) { it.getConversationLastMessage(groupId ?: "") }

    fun getGroupChatMemberList(conversationId: String?): ArrayList<EMEngine.EMGroupMemberInfo> =
        withEngine(ArrayList()) { it.getConversationMemberList(conversationId ?: "") ?: ArrayList() }

    fun getGroupChatMessage(groupId: String?, seq: Int, length: Int): ArrayList<EMEngine.EMMessageBody>? =
        withEngine(null) { it.getConversationMessage(groupId ?: "", seq, length) }

    /**
     * A missing engine and a null userInfo both give an empty EMUserInfo, so callers never receive
     * null.
     */
    fun userInfo(): EMEngine.EMUserInfo =
        withEngine<EMEngine.EMUserInfo?>(null) { it.userInfo } ?: EMEngine.EMUserInfo("", "", false)

    fun getUnreadMessage(groupId: String?): Int =
        withEngine(0) { it.getConversationUnreadMessageCount(groupId ?: "") }

    fun release() {
        // The listener is unregistered first, so the engine stops reporting through it before it
        // is released.
        withEngine(Unit) { it.unregisterEventHandler(listener); it.release(); Unit }
    }
}
