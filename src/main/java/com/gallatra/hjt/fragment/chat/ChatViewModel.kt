/*
 * Runs the chat screen of a conference: it keeps the chat settings, the message list shown by
 * Compose, the recipient picker's member list and the hint shown under the input box. Incoming
 * EventBus events (message bodies, send results, chat info, member state, host changes) are turned
 * into `ImMsgBean` rows by `addedMessage`, which appends and sorts `messageList` and then emits on
 * two shared flows and on FlowBus. `requestChatMemberUpdate` fetches members on `ioScope`, and
 * `setSenderList` groups them into a fresh `ChatMemberList`, restores the selected recipient and
 * posts it. `init` registers with EventBus before anything else and `onCleared` unregisters, so
 * events only arrive between the two. `showTipsType` is recomputed from the selected member and
 * the role's range.
 */
package com.gallatra.hjt.fragment.chat

import org.greenrobot.eventbus.EventBus

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.gallatra.hjt.R
import com.gallatra.hjt.base.KoinViewModel
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.cache.GroupChatCache
import com.gallatra.hjt.event.ConfHostEvent
import com.gallatra.hjt.flowbus.FlowBus
import com.gallatra.hjt.fragment.chat.groupchat.utils.GroupChatSendEvent
import com.gallatra.hjt.fragment.chat.groupchat.utils.GroupChatState
import com.gallatra.hjt.fragment.chat.groupchat.utils.SenderInfo
import com.gallatra.hjt.fragment.chat.groupchat.utils.SenderType
import com.gallatra.hjt.fragment.chat.groupchat.utils.TimeUtil
import com.gallatra.hjt.ktx.AppCoroutine
import com.gallatra.hjt.ktx.ofMap
import com.gallatra.hjt.ktx.print
import com.gallatra.hjt.model.ChatRangeOption
import com.gallatra.hjt.model.ChatSettingsOption
import com.gallatra.hjt.model.ConferenceChatInfo
import com.gallatra.hjt.model.ConferenceMessageRole
import com.gallatra.hjt.model.ConferenceSessionInfo
import com.gallatra.hjt.sdkfw.EVSDK
import em.common.EMEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.inject
import v3.Logger2

/**
 * Owns chat state for the screen; `_chatInfoLiveData` is the single source that the role, range
 * and search LiveData are mapped from.
 */
class ChatViewModel : KoinViewModel() {

    /**
     * `timestamp` defaults to the creation time, so events made in different milliseconds never
     * compare equal even though the class has no other field.
     */
    data class CloseEmojiEvent(val timestamp: Long = System.currentTimeMillis()) {

    }

    /**
     * Seeded from `CacheManager` at construction and replaced only by `onChatInfoChange` through
     * `postValue`, so readers on other threads may briefly see the previous value.
     */
    private val _chatInfoLiveData: MutableLiveData<ConferenceChatInfo> =
        MutableLiveData(CacheManager.getInstance().chatInfo)

    /**
     * Work launched here is not tied to `viewModelScope`, so `onCleared` does not cancel it;
     * member fetches and FlowBus posts can finish after the ViewModel is cleared.
     */
    private val ioScope: CoroutineScope = AppCoroutine.hjtIO

    /**
     * Gates the FlowBus posts in `emitNewRoleToFlutter`, `addedMessage`, `onChatInfoChange` and
     * `onGroupChatStateEvent`; `hideEmoji` posts without checking it.
     */
    private val enableFlutterMessage: Boolean = true

    /**
     * Empty until the first `setSenderList` posts a built list; each rebuild replaces the whole
     * object instead of mutating it.
     */
    private val _chatMemberListLiveData: MutableLiveData<ChatMemberList> =
        MutableLiveData(ChatMemberList())
    /**
     * Starts at FINISH; `requestChatMemberUpdate` sets LOADING before the fetch and FINISH after
     * it.
     */
    private val _listLoadingStatusLiveData: MutableLiveData<MemberListLoadingStatus> =
        MutableLiveData(MemberListLoadingStatus.FINISH)

    /**
     * Has no sources until `initMediatorLiveData` runs inside the `init` coroutine, so it holds no
     * value before then; its sources are only active while it has an active observer.
     */
    val showTipsType = MediatorLiveData<ShowTipsType>()

    private val _showChatSetting: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Injected by Koin; used for string resources in the member list and for the time labels in
     * `addedMessage`.
     */
    val context: Context by inject()

    init {
        // This registers for EventBus callbacks. onCleared unregisters, so no events reach a
        // cleared instance.
        EventBus.getDefault().register(this)
        // Order matters: the member list request is started before the tip mediator is wired, so
        // `selectMemberLiveData` has data to map, and history is loaded last.
        viewModelScope.launch {
            // The fetched option is only formatted for the log line below; nothing else here uses
            // it.
            val option = appService().getConfChatRangeOptionAsync().ofMap()?.print {
                it.toString()
            }
            Logger2.info("Update ConfChatRangeOption via init, " + option)
            requestChatMemberUpdate()
            initMediatorLiveData()
            initAllMessage()
        }
    }

    /**
     * Compose snapshot list; it is only mutated inside `viewModelScope` coroutines in
     * `addedMessage`, plus the clear in `onCleared`.
     */
    val messageList = mutableStateListOf<ImMsgBean>()
    /**
     * Keyboard state is written by the UI; this class never reads either field.
     */
    var isKeyBoardShow by mutableStateOf(false)
    var keyBoardHeight by mutableIntStateOf(0)

    /**
     * No replay and no buffer: `emit` suspends until every current subscriber takes the event, and
     * with no subscribers the event is dropped.
     */
    private val _sendEventStateFlow =
        MutableSharedFlow<NewMessageEvent>()
    /**
     * With replay 1 and DROP_OLDEST, `emit` never suspends, and a collector that subscribes late
     * still gets the most recent index.
     */
    private val _OnNewMessageFlow =
        MutableSharedFlow<NewMessageIndex>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Posts only the role of the given info, and does it on `ioScope`, so the post runs after this
     * call returns.
     */
    fun emitNewRoleToFlutter(chatInfo: ConferenceChatInfo) {
        if(enableFlutterMessage)
            ioScope.launch {
                FlowBus.with<ConferenceMessageRole>(ConferenceMessageRole::class.java.name).post(
                    chatInfo.chatRole
                )
            }
    }

    /**
     * Loads stored messages for the cached group through `addedMessage`, so history gets the same
     * time labels, sorting and emissions as live messages.
     */
    private fun initAllMessage() {
        val groupId = GroupChatCache.getInstance().groupId
        getMessageByGroupIdFilter(groupId).forEach {
            addedMessage(it)
        }
    }

    /**
     * Called on an EventBus background thread; null bodies are ignored, and conversion and
     * insertion run on `viewModelScope` so `messageList` is touched only there.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEmMessageBodyEvent(body: EMEngine.EMMessageBody?) {
        body ?: return
        viewModelScope.launch {
            val event = NewMessageEvent.castToNewMessageEvent(body)
            addedMessage(event)
        }
    }

    /**
     * Each getter call builds a new mapped chain, so an observer must keep the instance it
     * subscribed to. `distinctUntilChanged` suppresses chat-info updates whose role equals the
     * previous one.
     */
    val chatMessageRoleLiveData: LiveData<ConferenceMessageRole>
        get() = _chatInfoLiveData.map { it.chatRole }.distinctUntilChanged()
    val chatRangeOptionLiveData: LiveData<ChatSettingsOption>
        get() = _chatInfoLiveData.map { it.chatRangeOption }.distinctUntilChanged()

    val chatMemberListLiveData: LiveData<ChatMemberList> get() = _chatMemberListLiveData
    val listLoadingStatusLiveData: LiveData<MemberListLoadingStatus>
        get() = _listLoadingStatusLiveData
    enum class MemberListLoadingStatus {
        FINISH, LOADING
    }

    /**
     * Maps each member list to its checked entry, searching contacts, then panelists, then
     * attendees; it yields null when nothing is checked.
     */
    val selectMemberLiveData: LiveData<SenderInfo?>
        get() = chatMemberListLiveData.map { it.getFirstChecked() }
    /**
     * Read from the SDK service on every access, not cached.
     */
    val displayName: String get() = appService().displayName

    enum class ShowTipsType {
        EMPTY, ALL_PANELIST, ONLY_PUBLIC, PRIVATE, ONLY_HOST
    }

    /**
     * In a webinar, when the current role held in the LiveData is host, any range is widened to
     * AllAllowed. Otherwise the info's own `rangeByRole` is used, which may be null.
     */
    private fun ConferenceChatInfo.getRoleRangeFromChatInfo():ChatRangeOption? {
        return if (isConfWebinar() && getCurrentChatRole().isHost())
            ChatRangeOption.AllAllowed()
        else
            this.rangeByRole
    }
    /**
     * Uses the host widening above, so a webinar host always emits AllAllowed whatever the server
     * range is.
     */
    val chatRoleRangeLiveData: LiveData<ChatRangeOption?>
        get() = _chatInfoLiveData.map {
            it.getRoleRangeFromChatInfo()
        }.distinctUntilChanged()

    /**
     * Outside webinars this is always true. In a webinar a host is true, a panelist is true only
     * when `rangeByRole` is AllAllowed (without the host widening), and attendees and unknown
     * roles are false. Without `distinctUntilChanged`, it emits on every chat-info change.
     */
    val searchAbleLiveData: LiveData<Boolean>
        get() = _chatInfoLiveData.map {
            val isWebinar = isConfWebinar()
            if (!isWebinar) return@map true
            it.chatRole.run {
                when (this) {
                    is ConferenceMessageRole.Host ->
                        true
                    is ConferenceMessageRole.Panelist -> {
                        it.rangeByRole is ChatRangeOption.AllAllowed
                    }
                    else -> false
                }
            }
        }

    private fun isWebinar(): Boolean {
        // Read from the cache on each call, so a change in meeting type is seen at once by every
        // caller.
        return CacheManager.getInstance().isWebinar()
    }

    fun isConfWebinar(): Boolean {
        return isWebinar()
    }

    // 获取当前聊天角色，未获取到时为UnKnow
    private fun getCurrentChatRole():ConferenceMessageRole {
        return _chatInfoLiveData.value?.chatRole?: ConferenceMessageRole.UnKnow()
    }

    // 获取当前角色的聊天范围，演讲者模式下主持人全部允许
    private fun getCurrentRangeByRole():ChatRangeOption? {
        return if (isConfWebinar() && getCurrentChatRole().isHost()){
            ChatRangeOption.AllAllowed()
        } else
            _chatInfoLiveData.value?.rangeByRole
    }

    /**
     * Must run once: adding the same source again with a different observer makes
     * `MediatorLiveData` throw. Both sources take the role from `CacheManager`, not from
     * `_chatInfoLiveData`.
     */
    private fun initMediatorLiveData() {
        // 根据SelectSender的选中状态设置低栏提示
        showTipsType.addSource(selectMemberLiveData) { selectedBean ->
            val selectSender = selectedBean
            // A selection change keeps the current role range, with host widening, and recomputes
            // only with the new selection.
            val showType =
                getRangeTipsShow(CacheManager.getInstance().chatInfo.chatRole, _chatInfoLiveData.value!!.getRoleRangeFromChatInfo() ,selectSender)
            Logger2.debug("setRangeTipsShow -> $showType")
            showTipsType.postValue(showType)
        }
        // 根据聊天角色聊天范围选项设置低栏提示
        showTipsType.addSource(chatRoleRangeLiveData) { it ->
            val selectSender = selectMemberLiveData.value?: SenderInfo(type = SenderType.UN_KNOW)
            val showType =
                getRangeTipsShow(CacheManager.getInstance().chatInfo.chatRole, it!!, selectSender)
            Logger2.debug("setRangeTipsShow -> $showType")
            showTipsType.postValue(showType)
        }
    }

    /**
     * Example: attendee, range AllPanelist, selected entry of type ALL_USER gives ONLY_PUBLIC; the
     * same with a USER selected gives EMPTY. For hosts and panelists only OnlyWithHost and
     * OnlyPublic give a hint, and roles that are neither get EMPTY.
     */
    private fun getRangeTipsShow(
        chatRole: ConferenceMessageRole,
        chatRangeOption: ChatRangeOption?,
        senderInfo: SenderInfo?,
    ): ShowTipsType {
        val type = senderInfo?.type
        Logger2.debug("setRangeTipsShow with: {$chatRole $chatRangeOption $type }")

        return when {
            chatRole.isHost() || chatRole.isPanelist() -> {
                when (chatRangeOption) {
                    is ChatRangeOption.OnlyWithHost -> ShowTipsType.ONLY_HOST
                    is ChatRangeOption.OnlyPublic -> {
                        if (senderInfo?.type == SenderType.USER) {
                            ShowTipsType.EMPTY
                        } else {
                            ShowTipsType.ONLY_PUBLIC
                        }
                    }

                    else -> ShowTipsType.EMPTY
                }
            }

            chatRole.isAttendee() -> {
                when (chatRangeOption) {
                    is ChatRangeOption.OnlyWithHost -> ShowTipsType.ONLY_HOST
                    is ChatRangeOption.AllAllowed,
                    is ChatRangeOption.AllPanelist,
                    is ChatRangeOption.OnlyPublic,
                    -> {
                        if (senderInfo?.type == SenderType.USER) {
                            ShowTipsType.EMPTY
                        } else {
                            ShowTipsType.ONLY_PUBLIC
                        }
                    }

                    else -> ShowTipsType.EMPTY
                }
            }

            else -> ShowTipsType.EMPTY
        }

    }
    /**
     * Exposes the replayed index flow as read-only so only this class can emit.
     */
    fun getNewMessageIndexSharedFlow(): SharedFlow<NewMessageIndex> {
        return _OnNewMessageFlow
    }

    /**
     * Exposes the unbuffered event flow read-only; a slow collector here also delays the FlowBus
     * post in `addedMessage`.
     */
    fun getSendEventStateFlow(): SharedFlow<NewMessageEvent> {
        return _sendEventStateFlow
    }

    /**
     * `msgType` is 1 when `isLeft` is false and 0 otherwise; `addedMessage` passes `!isMe`, so the
     * user's own messages get 1. The raw time is converted by `TimeUtil.getDateTime` before being
     * stored.
     */
    fun NewMessageEvent.castEvent2Bean(isLeft: Boolean): ImMsgBean {
        val bean = ImMsgBean()
        bean.time = TimeUtil.getDateTime(this.time)
        bean.content = this.msg
        bean.userName = this.userName
        bean.isPrivateSender = this.privateSender
        bean.receiverName = this.receiveName
        bean.receiverId = this.receiveId
        bean.msgType = if (!isLeft) 1 else 0
        bean.state = this.status
        return bean
    }

    /**
     * The time label is decided against the list's last row at call time, before the coroutine
     * appends the new row, so it compares with the previous message rather than the sorted
     * neighbour.
     */
    private fun addedMessage(msg: NewMessageEvent) {
        val bean = msg.castEvent2Bean(!msg.isMe)
        // With no existing messages, the time label is always shown. Otherwise it is
        // compared with the current last message and hidden when TimeUtil.getTime returns null.
        if (messageList.size > 0) {
            val preTime = messageList[messageList.size - 1].time
            bean.showTime = if (TimeUtil.getTime(
                    bean.time,
                    preTime
                ) == null
            ) null else TimeUtil.getTimeShowString(
                context,
                bean.time,
                false
            )
        } else {
            bean.showTime = TimeUtil.getTimeShowString(context, bean.time, false)
        }
        Logger2.debug("Message added ${msg.seq}")
        viewModelScope.launch {
            // Appending, sorting and emitting run together in one coroutine, so collectors see the
            // list already sorted when the index arrives.
            messageList.add(bean)
            if(messageList.size > 1) {
                // `sortBy` is stable, so messages with equal `time` keep their arrival order.
                messageList.sortBy {
                    it.time
                }
            }
            // Sends the last position, not the new row's position: a late message that sorts
            // earlier still scrolls to the end. The list holds at least one row here, so the clamp
            // never changes the value.
            _OnNewMessageFlow.emit(NewMessageIndex((messageList.size - 1).coerceAtLeast(0)))
            // This emit suspends until subscribers take it, so the FlowBus post below waits for
            // them.
            _sendEventStateFlow.emit(msg)
            if(enableFlutterMessage)
                FlowBus.with<ImMsgBean>(ImMsgBean::class.java.name).post(
                    bean
                );
        }
    }

    /**
     * Checks the first entry of that type and leaves every other flag untouched.
     */
    private fun checkSenderByType(list: List<SenderInfo>, type: SenderType): SenderInfo? {
        val first = list.firstOrNull {
            it.type == type
        }
        first?.isCheck = true
        Logger2.info(" checkSenderByType id $first")
        return first
    }
    /**
     * Returns null for an empty list; otherwise index 0 is checked and returned.
     */
    private fun checkSenderbyFirst(list: List<SenderInfo>): SenderInfo? {
        return if (list.isNotEmpty()) {
            val senderInfo = list[0]
            senderInfo.isCheck = true
            senderInfo
        } else {
            null
        }
    }
    /**
     * `find` stops at the first match, so entries before it are unchecked and entries after it
     * keep their flags; for [A, B, C] with B's id, A becomes false, B true and C is untouched.
     */
    private fun checkSenderbyId(list: List<SenderInfo>, id: String?): SenderInfo? {
        return list.find {
            if (it.emUserId == id) {
                it.isCheck = true
                true
            } else {
                it.isCheck = false
                false
            }
        }
    }

    /**
     * Runs on `ioScope`. It always builds a fresh `ChatMemberList` whose contacts begin with the
     * ALL_USER group entry, then adds the role-dependent entries, assigns the selection and posts
     * the result.
     */
    private fun setSenderList(
        emGroupMemberInfos: List<EMEngine.EMGroupMemberInfo>,
        senderInfo: SenderInfo? = null
    ) {
        // With no sender passed in, the previously selected sender from the cache is kept, so
        // refreshes preserve the user's pick.
        val newSenderInfo = if (senderInfo == null) {
            val selectSender = GroupChatCache.getInstance().getSelectSender()
            Logger2.info("setSender info : new Select sender info: " + selectSender)
            selectSender
        } else {
            senderInfo
        }
        val data = ChatMemberList()
        val contactInfo = data.contactInfo
        val panelistContactInfoList = data.panelistContactInfoList
        val attendeeContactInfoList = data.attendeeContactInfoList
        contactInfo.clear()
        panelistContactInfoList.clear()
        attendeeContactInfoList.clear()

        val groupId = GroupChatCache.getInstance().getGroupId()
        // The group entry has an empty user id and carries the group id instead.
        contactInfo.add(
            SenderInfo(
                "", groupId, context.getString(R.string.group_chat), false, SenderType.ALL_USER
            )
        )
        val rangeByRole = getCurrentRangeByRole()
        // A webinar host always gets the panelist-group entry, because `getCurrentRangeByRole`
        // widens to AllAllowed; other roles get it only under these three ranges, so OnlyWithHost
        // or a null range adds none.
        if (isConfWebinar() && (
                    rangeByRole is ChatRangeOption.OnlyPublic
                            || rangeByRole is ChatRangeOption.AllPanelist
                            || rangeByRole is ChatRangeOption.AllAllowed
                    )
        ) {
            contactInfo.add(
                SenderInfo(
                    "",
                    groupId,
                    context.getString(R.string.group_chat_panelist),
                    false,
                    SenderType.ALL_PANELIST
                )
            )
        }
        if (isConfWebinar()) {
            createWebinarList(emGroupMemberInfos, data)
        } else {
            // In normal meetings members follow the group entries in `contactInfo`, and the
            // panelist and attendee lists stay empty.
            createNormalList(emGroupMemberInfos, contactInfo)
        }
        // Runs before posting, so observers receive the list with its checked flags already set.
        setNewSelectSender(newSenderInfo, contactInfo, panelistContactInfoList, attendeeContactInfoList)

        _chatMemberListLiveData.postValue(data)

    }

    /**
     * A null sender leaves flags and the cache unchanged. A USER is matched by `emUserId` across
     * contacts, panelists, then attendees; any other type is matched by type in contacts. With no
     * match, the first entry of the first non-empty list is checked. The result is written back to
     * the cache.
     */
    private fun setNewSelectSender(
        newSenderInfo: SenderInfo?,
        contactInfo: MutableList<SenderInfo>,
        panelistContactInfoList: MutableList<SenderInfo>,
        attendeeContactInfoList: MutableList<SenderInfo>
    ) {
        newSenderInfo ?: return
        val senderInfo: SenderInfo? = if (newSenderInfo.type == SenderType.USER) {
            checkSenderbyId(contactInfo, newSenderInfo.emUserId)
                ?: checkSenderbyId(panelistContactInfoList, newSenderInfo.emUserId)
                ?: checkSenderbyId(attendeeContactInfoList, newSenderInfo.emUserId)
        } else {
            checkSenderByType(contactInfo, newSenderInfo.type)
        }
        val selectedSender = if (senderInfo == null) checkSenderbyFirst(contactInfo)
            ?: checkSenderbyFirst(panelistContactInfoList)
            ?: checkSenderbyFirst(attendeeContactInfoList) else senderInfo
        GroupChatCache.getInstance().selectSender = selectedSender
    }

    /**
     * Each member becomes an unchecked USER entry whose role is derived from its `roleType`.
     */
    private fun createNormalList(
        memberInfoList: List<EMEngine.EMGroupMemberInfo>,
        contactInfo: MutableList<SenderInfo>
    ) {
        memberInfoList.forEach {
            val senderInfo = SenderInfo(
                it.emUserId,
                "",
                it.name,
                false,
                SenderType.USER,
                ConferenceMessageRole.getConferenceMessageRole(it.roleType.value())
            )
            contactInfo.add(senderInfo)
        }
    }

    /**
     * Splits members by role for webinars; with an unknown current role it returns early, leaving
     * only the group entries. Hosts always go to the panelist list, and attendees only when the
     * viewer is host.
     */
    private fun createWebinarList(
        memberInfoList: List<EMEngine.EMGroupMemberInfo>,
        chatMemberList: ChatMemberList
    ) {
        val contactInfo = chatMemberList.contactInfo
        val panelistContactInfoList = chatMemberList.panelistContactInfoList
        val attendeeContactInfoList = chatMemberList.attendeeContactInfoList
        val rangeByRole = getCurrentRangeByRole()
        val currentChatRole = getCurrentChatRole()
        if(currentChatRole.isUnKnow()){
            return
        }
        memberInfoList.forEach {
            val senderInfo = SenderInfo(
                it.emUserId,
                "",
                it.name,
                false,
                SenderType.USER,
                ConferenceMessageRole.getConferenceMessageRole(it.roleType.value())
            )
            when (senderInfo.role) {
                is ConferenceMessageRole.Host -> {
                    panelistContactInfoList.add(senderInfo)
                }

                is ConferenceMessageRole.Panelist -> {
                    // Panelists are listed only when the range allows chatting with everyone.
                    if (rangeByRole is ChatRangeOption.AllAllowed) {
                        // 观众成员列表显示时不显示演讲者
                        if(!currentChatRole.isAttendee())
                            panelistContactInfoList.add(senderInfo)
                    }
                }

                is ConferenceMessageRole.Attendee -> {
                    if (currentChatRole.isHost()) {
                        attendeeContactInfoList.add(senderInfo)
                    }
                }

                else -> {}
            }
        }

        // A host sees everything unchecked, so `setNewSelectSender` decides the selection on its
        // own.
        if (currentChatRole.isHost()) {
            unCheckAll(panelistContactInfoList)
            unCheckAll(attendeeContactInfoList)
            unCheckAll(contactInfo)
        } else {
            // Non-hosts limited to the host lose both group entries; the first panelist-list entry
            // is preselected, or a checked NONE placeholder is added so that list is never empty.
            if (rangeByRole is ChatRangeOption.OnlyWithHost) {
                removeSenderByType(contactInfo, SenderType.ALL_PANELIST)
                removeSenderByType(contactInfo, SenderType.ALL_USER)

                unCheckAll(panelistContactInfoList)
                unCheckAll(attendeeContactInfoList)
                unCheckAll(contactInfo)
                if (panelistContactInfoList.isNotEmpty()) {
                    panelistContactInfoList[0].isCheck = true
                } else {
                    panelistContactInfoList.add(
                        SenderInfo(
                            type = SenderType.NONE,
                            isCheck = true
                        )
                    )
                }
            }
            // Under AllPanelist only the everyone entry is removed; the panelist-group entry added
            // in `setSenderList` stays.
            if (rangeByRole is ChatRangeOption.AllPanelist) {
                unCheckAll(panelistContactInfoList)
                unCheckAll(attendeeContactInfoList)
                unCheckAll(contactInfo)
                removeSenderByType(contactInfo, SenderType.ALL_USER)
            }
        }

    }

    /**
     * Removes only the first entry of that type.
     */
    private fun removeSenderByType(list: MutableList<SenderInfo>, type: SenderType) {
        list.firstOrNull { it.type == type }?.apply {
            list.remove(this)
        }
    }

    private fun unCheckAll(list: MutableList<SenderInfo>) {
        list.forEach {
            it.isCheck = false
        }
    }

    /**
     * Position in `messageList` that collectors should scroll to; the flow emits equal values
     * again rather than skipping them.
     */
    data class NewMessageIndex(val index: Int = 0) {
    }

    enum class MessageState(val int: Int) {
        READ(0), UNREAD(1), WAIT(2), SEND_FAIL(3), SENSITIVE(4)
    }

    val showChatSetting: LiveData<Boolean> get() = _showChatSetting

    /**
     * Re-emits the last position without adding a message, so a collector can scroll to the end;
     * an empty list gives 0.
     */
    fun showLatestMessage() {
        viewModelScope.launch {
            _OnNewMessageFlow.emit(NewMessageIndex((messageList.size - 1).coerceAtLeast(0)))
        }
    }

    /**
     * Resolved from the SDK singleton on every call rather than stored.
     */
    private fun appService(): EVSDK.CoreService = EVSDK.getInstance().appService

    /**
     * Uses the default POSTING mode, so it runs on the thread that posted. A success adds the
     * conversation's last message only when its id matches the event's. A failure adds the last
     * message regardless of id, tagged with the error code.
     */
    @Subscribe
    fun onGroupChatSendEvent(event: GroupChatSendEvent) {
        Logger2.info("onGroupChatSendEvent $event")
        when (event) {
            is GroupChatSendEvent.SendSuccess -> {
                viewModelScope.launch {
                    val lastMessage =
                        appService().getConversationLastMessage(GroupChatCache.getInstance().groupId)
                    if (lastMessage != null) {
                        if (lastMessage.msgId == event.msgId) {
                            addedMessage(NewMessageEvent.castToNewMessageEvent(lastMessage))
                        }
                    }
                }
            }

            is GroupChatSendEvent.SendFailed -> {
                viewModelScope.launch {
                    val lastMessage =
                        appService().getConversationLastMessage(GroupChatCache.getInstance().groupId)
                    if (lastMessage != null) {
                        val castToNewMessageEvent = NewMessageEvent.castToNewMessageEvent(lastMessage)
                        castToNewMessageEvent.errorCode = event.errorMsgCode
                        addedMessage(castToNewMessageEvent)
                    }
                }
            }
        }
    }

    /**
     * Runs on the posting thread; `postValue` hands the value to the main thread, and several
     * posts before it runs collapse into the last one.
     */
    @Subscribe
    fun onChatInfoChange(chatInfo: ConferenceChatInfo) {
        Logger2.debug("onChatInfoChange ${chatInfo.ofMap()?.print {
            " $it "
        }} ")
        _chatInfoLiveData.postValue(chatInfo)
        if(enableFlutterMessage)
            ioScope.launch {
                FlowBus.with<ChatSettingsOption>(ChatSettingsOption::class.java.name)
                    .post(chatInfo.chatRangeOption)
            }
        emitNewRoleToFlutter(chatInfo)
    }

    /**
     * Only the meeting-host flag decides whether chat settings are shown.
     */
    fun updateSettingShow() {
        val isShow = EVSDK.getInstance().appService.isMeetingHost
        Logger2.debug(
            "updateSettingShow " + isShow +
                    " , CHAT_PERMISSION_SETTINGS: true, isMeetingHost: " +
                    EVSDK.getInstance().appService.isMeetingHost
        )
        _showChatSetting.postValue(isShow)
    }

    @JvmOverloads
    fun requestChatMemberUpdate(senderInfo: SenderInfo? = null) {
        _listLoadingStatusLiveData.postValue(MemberListLoadingStatus.LOADING)
        ioScope.launch {
            setSenderList(appService().getGroupChatMemberList(GroupChatCache.getInstance().groupId), senderInfo)
            _listLoadingStatusLiveData.postValue(MemberListLoadingStatus.FINISH)
        }

    }

    /**
     * Runs on a background thread; both states trigger a member refresh, but only a successful
     * member update is forwarded to FlowBus.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onGroupChatStateEvent(event: GroupChatState) {
        when (event) {
            GroupChatState.REQUEST_UPDATE, GroupChatState.ON_MEMBER_UPDATE_SUCCESSED -> {
                requestChatMemberUpdate()
            }

            else -> {}
        }
        if(enableFlutterMessage && event == GroupChatState.ON_MEMBER_UPDATE_SUCCESSED)
            ioScope.launch {
                FlowBus.with<GroupChatState>(GroupChatState::class.java.name)
                    .post(GroupChatState.ON_MEMBER_UPDATE_SUCCESSED)
            }

    }

    /**
     * A host change first reconciles the chat role, then refreshes whether settings are shown.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onConfIdEvent(event: ConfHostEvent) {
        postNewRole()
        updateSettingShow()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onConversationInfoChange(sessionInfo: ConferenceSessionInfo) {
        val targetRole = sessionInfo.conferenceRole.typeId
        // 更新平台服务端设置的参与者角色或者主持人身份，如添加演讲者或者添加主持人，或从主持人身份转移到某个参与者身份
        postNewRole(ConferenceMessageRole.getConferenceMessageRole(targetRole+1))
        updateSettingShow()
    }

    // 根据当前身份和为其设置的角色，上报setRole
    private fun postNewRole() {
        // Keeps the current role unless this user is meeting host, in which case Host is used. The
        // SDK and the cache are updated only when the target differs from the current role. Unlike
        // the overload, this path does not require a webinar.
        var targetRole = getCurrentChatRole()
        if (appService().isMeetingHost){
            targetRole = ConferenceMessageRole.Host()
        }
        Logger2.debug("post target role $targetRole" )
        if (targetRole != getCurrentChatRole()) {
            appService().changeUserRole(targetRole)
            CacheManager.getInstance().setChatRole(targetRole)
            Logger2.debug("[EM RoleMark] Post new ChatRole $targetRole")
        }
    }

    // 上报setRole
    private fun postNewRole(newRole: ConferenceMessageRole) {
        // Meeting hosts always map to Host whatever role was given, and changes are sent only in
        // webinars.
        Logger2.debug(" post new Role $newRole")
        var targetRole = newRole
        if (appService().isMeetingHost){
            targetRole = ConferenceMessageRole.Host()
        }
        if (targetRole != getCurrentChatRole() && isConfWebinar()) {
            appService().changeUserRole(targetRole)
            CacheManager.getInstance().setChatRole(targetRole)
            Logger2.debug( "Post new ChatRole $targetRole")
        }
    }

    override fun onCleared() {
        // Unregisters first so no event callback can add rows while the list is being cleared;
        // work already on `ioScope` may still post afterwards.
        EventBus.getDefault().unregister(this)
        messageList.clear()
        super.onCleared()
    }

    /**
     * `contactInfo` holds the group entries (and, in normal meetings, all members); the two other
     * lists are filled only for webinars.
     */
    data class ChatMemberList(
        val contactInfo: MutableList<SenderInfo> = mutableListOf(),
        val panelistContactInfoList: MutableList<SenderInfo> = mutableListOf(),
        val attendeeContactInfoList: MutableList<SenderInfo> = mutableListOf(),
    ) {
        /**
         * Contacts win over panelists, and panelists over attendees, when more than one entry is
         * checked.
         */
        fun getFirstChecked(): SenderInfo? {
            return contactInfo.firstOrNull { it.isCheck }
                ?: panelistContactInfoList.firstOrNull { it.isCheck }
                ?: attendeeContactInfoList.firstOrNull { it.isCheck }
        }
    }

    /**
     * Posts a new close event on `viewModelScope`, independent of `enableFlutterMessage`.
     */
    fun hideEmoji() {
        viewModelScope.launch {
            FlowBus.with<CloseEmojiEvent>(CloseEmojiEvent::class.java.name).post(
                CloseEmojiEvent()
            )
        }
    }
}
