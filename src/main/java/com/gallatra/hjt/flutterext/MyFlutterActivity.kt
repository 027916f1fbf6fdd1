/*
 * Hosts a Flutter chat screen and bridges it to the native conference chat over two method
 * channels. configureFlutterEngine subscribes to FlowBus events for new messages, member updates,
 * chat settings and conference roles, and forwards each to Dart over "hjt/chat". The same channel
 * takes Dart calls to send messages, close the screen, list members, change chat options and
 * prepare the view. The engine comes from EngineBindings, attached in onCreate and detached in
 * onDestroy. Native-to-Dart calls go through a nullable channel, so they do nothing until
 * configureFlutterEngine has set it.
 */
package com.gallatra.hjt.flutterext

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.cache.GroupChatCache
import com.gallatra.hjt.flowbus.FlowBus
import com.gallatra.hjt.fragment.chat.ImMsgBean
import com.gallatra.hjt.fragment.chat.NewMessageEvent
import com.gallatra.hjt.fragment.chat.getMessageByGroupIdFilter
import com.gallatra.hjt.fragment.chat.groupchat.utils.GroupChatState
import com.gallatra.hjt.fragment.chat.groupchat.utils.TimeUtil
import com.gallatra.hjt.model.ChatRangeOption
import com.gallatra.hjt.model.ChatSettingsOption
import com.gallatra.hjt.model.ConferenceMessageRole
import com.gallatra.hjt.sdkfw.EVSDK
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.launch
import v3.Logger2

/**
 * Passes itself to EngineBindings twice: once as the activity and once as the delegate whose
 * onNext callback it implements.
 */
class MyFlutterActivity : FlutterActivity(), EngineBindingsDelegate {

    /**
     * Null until configureFlutterEngine assigns it; every push to Dart uses a safe call on it.
     */
    private var channel: MethodChannel? = null
    /**
     * Built on first access, whether that comes from provideFlutterEngine or from attach in
     * onCreate.
     */
    private val engineBindings: EngineBindings by lazy {
        EngineBindings(this, this, "chat")
    }

    /**
     * msgType is 1 when isLeft is false and 0 otherwise; onNewMessage later turns msgType != 0
     * into isMe. Example: initAllMessage passes !isMe, so the user's own message gives isLeft
     * false, msgType 1, isMe true.
     */
    private fun castEvent2Bean(event: NewMessageEvent, isLeft: Boolean): ImMsgBean {
        val bean = ImMsgBean()
        bean.time = TimeUtil.getDateTime(event.time)
        bean.content = event.msg
        bean.userName = event.userName
        bean.isPrivateSender = event.privateSender
        bean.receiverName = event.receiveName
        bean.receiverId = event.receiveId
        bean.msgType = if (!isLeft) 1 else 0
        bean.state = event.status
        return bean
    }

    /**
     * Replays the cached messages for the current group id to Dart, one onNewMessage call each, in
     * the order the filter returns them. Runs on "onPrepare".
     */
    private fun initAllMessage() {
        val s = GroupChatCache.getInstance().groupId
        val messageByGroupIdFilter = getMessageByGroupIdFilter(s)
            val list = messageByGroupIdFilter.map {
                castEvent2Bean(it, !it.isMe)
            }
            list.forEach {
                onNewMessageBean(it)
            }
    }

     /**
      * Sends both range options to Dart as their int values; used by the ChatSettingsOption
      * subscription and by setConfOption.
      */
     internal fun onNewChatOption(chatOption: ChatSettingsOption) {
         Logger2.info("invoke flutter onNewChatOption :" + chatOption)
         channel?.invokeMethod(
             "onChatOption",
             mapOf("range" to chatOption.range.value, "rangeAttendee" to chatOption.rangeAttendee.value),
             MethodCallBack("onNewChatOption")
         )
    }

    /**
     * showTime is sent as the bean holds it; castEvent2Bean never sets it.
     */
    private fun onNewMessage(bean: ImMsgBean) {
        channel?.invokeMethod(
            "onNewMessage",
            mapOf(
                "name" to bean.userName,
                "receiverName" to bean.receiverName,
                "receiverId" to bean.receiverId,
                "content" to bean.content,
                "isMe" to (bean.msgType != 0),
                "showTime" to bean.showTime,
                "messageState" to bean.state,
                "isPrivateSender" to bean.isPrivateSender,
            ),
            MethodCallBack("onNewMessage")
        )
    }

    /**
     * Sends only while group chat is enabled. Otherwise the message is dropped, but the handler
     * still answers Dart with success.
     */
    private fun sendMessageRequest(message: String?, groupId: String?) {
        if (GroupChatCache.getInstance().isEnabled) {
            Logger2.info("sendMessageRequest: $message")
            EVSDK.instance.appService.sendMessage(groupId, message)
        }
    }

    private fun sendMessageToAllPanelists(message: String?, groupId: String?) {
        if (GroupChatCache.getInstance().isEnabled) {
            Logger2.info("sendMessageToAllPanelists: $message")
            EVSDK.instance.appService.sendMessageToAllPanelists(groupId, message)
        }
    }

    /**
     * Defaults to the cached chat role and shifts it by one for Dart, e.g. typeId 0 arrives as
     * confRole 1.
     */
    internal fun setConfRole(typeId: Int = CacheManager.getInstance().chatCache.chatRole.typeId) {
        channel?.invokeMethod(
            "setConfRole",
            mapOf("confRole" to (typeId + 1)),
            MethodCallBack("setConfRole")
        )
    }

    private fun setConfType() {
        val typeId = CacheManager.getInstance().conferenceCache.conferenceType.typeId
        channel?.invokeMethod("setConfType", mapOf("confType" to typeId), MethodCallBack("setConfType"))
    }

    internal fun setGroupId() {
        val s = GroupChatCache.getInstance().groupId
        channel?.invokeMethod("setGroupId", mapOf("groupId" to s), MethodCallBack("setGroupId"))
    }

    internal fun setIsHost() {
        val meetingHost = EVSDK.instance.appService.isMeetingHost
        channel?.invokeMethod("setIsHost", mapOf("isHost" to meetingHost), MethodCallBack("setIsHost"))
    }

    private fun setLog(flutterEngine: FlutterEngine) {
        // Dart log lines come over their own channel and are written to the native log. Methods
        // other than "logger" are answered as not implemented.
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "hjt/logger")
            .setMethodCallHandler { call, result ->
            if (call.method == "logger") {
                // Missing msg arrives as null and is logged as "null".
                val msg = call.argument<String>("msg")
                Logger2.info("flutter-logger [i]:$msg")
                result.success(null)
            } else {
                result.notImplemented()
            }
        }
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        Logger2.info("configureFlutterEngine")
        super.configureFlutterEngine(flutterEngine)

        // Each subscription runs in its own coroutine; repeatOnLifecycle(CREATED) starts the block
        // once the activity reaches CREATED and cancels it when the activity is destroyed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                FlowBus.with<ImMsgBean>(ImMsgBean::class.java.name)
                    .register(this@MyFlutterActivity) { newMessageEvent: ImMsgBean ->
                        onNewMessageBean(newMessageEvent)
                    }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                FlowBus.with<GroupChatState>(GroupChatState::class.java.name).register(this@MyFlutterActivity) {
                    // Only a successful member update re-sends the group id; other states are
                    // ignored.
                    if (it === GroupChatState.ON_MEMBER_UPDATE_SUCCESSED) {
                        Logger2.info("ON_MEMBER_UPDATE_SUCCESSED -> setGroupId")
                        setGroupId()
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                FlowBus.with<ChatSettingsOption>(ChatSettingsOption::class.java.name)
                    .register(this@MyFlutterActivity) { chatSettings ->
                        onNewChatOption(chatSettings)
                    }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                FlowBus.with<ConferenceMessageRole>(ConferenceMessageRole::class.java.name).register(this@MyFlutterActivity) {
                    // A role change pushes the new role and also refreshes the host flag.
                    setConfRole(it.typeId)
                    setIsHost()
                }
            }
        }
        setLog(flutterEngine)
        channel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "hjt/chat").apply {
            // Each branch below does its work, and the when at the end sends the single reply. The
            // one exception is getGroupMembers, which replies inside its own branch.
            setMethodCallHandler { call, result ->
                Logger2.info("onMethodCall: ${call.method},args:${call.arguments}")
                if (call.method == "onSubmit") {
                    val message = call.argument<String>("message")
                    val groupId = call.argument<String>("groupId")
                    // A missing category counts as 0. Only 0 and 3 send anything, and any other
                    // value is silently skipped but still answered with success.
                    val messageCateGory = call.argument<Int>("messageCateGory") ?: 0
                    when (messageCateGory) {
                        0 -> {
                            sendMessageRequest(message, groupId)
                        }
                        3 -> {
                            sendMessageToAllPanelists(message, groupId)
                        }
                    }
                }
                if (call.method == "onBackPressed") {
                    // The reply is still sent after finish, through the when below.
                    finish()
                }
                if (call.method == "getGroupMembers") {
                    val string = call.argument<String>("groupId")
                    // Each member becomes a plain map so it can cross the channel; roleType is
                    // sent as its value().
                    val groupChatMemberList = EVSDK.instance.appService.getGroupChatMemberList(string)
                    val map = groupChatMemberList.map {
                         mapOf("groupId" to it.groupId,
                            "name" to it.name,
                            "emUserId" to it.emUserId,
                            "evUserId" to it.evUserId,
                            "imageUrl" to it.imageUrl,
                            "onLine" to it.on_line,
                            "roleType" to it.roleType.value())
                    }
                    Logger2.info("getGroupMembers: $map")
                    result.success(map)
                }
                if (call.method == "onPrepare") {
                    // Order: message history first, then group id, host flag, conference type,
                    // role and chat options.
                    initAllMessage()
                    setGroupId()
                    setIsHost()
                    setConfType()
                    setConfRole()
                    setConfOption()
                }
                if (call.method == "setChatOption") {
                    val range = call.argument<Int>("range")
                    val rangeAttendee = call.argument<Int>("rangeAttendee")
                    // If either value is missing, the options stay unchanged, yet Dart still gets
                    // success.
                    if (range != null && rangeAttendee != null) {
                        EVSDK.instance.appService.setInConfChatOptions(
                            ChatSettingsOption(
                                ChatRangeOption.getChatRangeOption(range),
                                ChatRangeOption.getChatRangeOption(rangeAttendee)
                            )
                        )
                    }
                }
                // Gives exactly one reply per call: getGroupMembers has already replied, the four
                // command methods get success(null) and anything else is notImplemented.
                when (call.method) {
                    "getGroupMembers" -> {}
                    "onSubmit", "onBackPressed", "onPrepare", "setChatOption" -> result.success(null)
                    else -> result.notImplemented()
                }
            }
        }
    }

    /**
     * Re-sends the cached range option as if it were new, so Dart gets the current settings on
     * "onPrepare".
     */
    private fun MyFlutterActivity.setConfOption() {
        onNewChatOption(
            CacheManager.getInstance().chatCache.chatRangeOption
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaches only after super.onCreate has run.
        engineBindings.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches only after super.onDestroy has run.
        engineBindings.detach()
    }

    /**
     * Shared entry for live FlowBus messages and the history replay in initAllMessage.
     */
    fun onNewMessageBean(msgBean: ImMsgBean) {
        Logger2.info("onNewMessage: $msgBean")
        onNewMessage(msgBean)
    }

    /**
     * The delegate callback only logs.
     */
    override fun onNext() {
        Logger2.info("Next")
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        // FlutterActivity uses this engine instead of creating its own.
        return engineBindings.engine
    }

    /**
     * Result for native-to-Dart calls that only logs the outcome under the method name. Errors
     * from Dart are neither thrown nor passed back to the caller.
     */
    class MethodCallBack(private val methodName: String) :
        MethodChannel.Result {
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            Logger2.info("onMethodCall [$methodName]: error $errorCode $errorMessage $errorDetails")
        }

        override fun notImplemented() {
            Logger2.info("onMethodCall [$methodName]: notImplemented")
        }

        override fun success(result: Any?) {
            Logger2.info("onMethodCall [$methodName]: success")
        }

    }
}
