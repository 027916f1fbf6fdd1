/*
 * Holds the in-call screen state and feeds it from EventBus events and SDK queries. Subscribers
 * copy each event into LiveData or Compose state, and the screen observes only those. Sticky
 * events are removed once consumed. Volume, role and warm-type streams are derived from private
 * sources through map and distinctUntilChanged. A MediatorLiveData re-runs the host-request check
 * whenever host info or session info changes. The instance registers with the bus in init and
 * unregisters in onCleared.
 */
package com.gallatra.hjt.call

import org.greenrobot.eventbus.EventBus
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.gallatra.hjt.base.KoinViewModel
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.event.AudioVolumeEvent
import com.gallatra.hjt.event.CommunicationDevice
import com.gallatra.hjt.event.ConfHostEvent
import com.gallatra.hjt.event.ConfSharingInfoEvent
import com.gallatra.hjt.event.PageInfoEvent
import com.gallatra.hjt.event.ParticipantInfoEvent
import com.gallatra.hjt.event.RecordingLiveData
import com.gallatra.hjt.fragment.dial.RecentPreference
import com.gallatra.hjt.ktx.AppCoroutine
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.model.ConferenceInfo
import com.gallatra.hjt.model.ConferenceRole
import com.gallatra.hjt.model.ConferenceSessionInfo
import com.gallatra.hjt.model.ConferenceType
import com.gallatra.hjt.model.ConferenceWarmType
import com.gallatra.hjt.model.RecentConfData
import com.gallatra.hjt.sdk.ChannelStatList
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.utils.ToastUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import v3.Logger2

class ConversationViewModel : KoinViewModel() {

    data class ConversationState(
            var recording: Boolean = false,
            val living: Boolean = false,
            val speakerName: String = "",
            val isSpeakerModel: Boolean = false,
            val isVideoOn: Boolean = false,
            val pageInfo: PageInfo = PageInfo(),
            val communicationDevice: CommunicationDevice = CommunicationDevice(2)
    )

    data class ConversationVolume(
            val remoteVolume: Int = 0,
            val localVolume: Int = 0
    )

    data class PageInfo(
            val current: Int = 0,
            val total: Int = 0
    )

    /**
     * Compose state that is replaced, never mutated, through copy inside viewModelScope.launch, so
     * each write happens on the main dispatcher and recomposes readers.
     */
    var conversationState by mutableStateOf(ConversationState())
    var channelStatList by mutableStateOf(ChannelStatList())
    private var allowRequestHost = false
    /**
     * Seeded from the cache so session-derived streams, and the host-request mediator, have a
     * value before the first session event arrives.
     */
    private var _conversationSessionLiveData: MutableLiveData<ConferenceSessionInfo> =
            MutableLiveData(CacheManager.getInstance().getConferenceSessionInfo())
    private val ioScope = AppCoroutine.hjtIO

    private val _cameraEnableLiveData = MutableLiveData<Boolean>()

    private val _conferenceInfoLiveData = MutableLiveData<ConferenceInfo>()

    private val _conferenceVolume = MutableLiveData(ConversationVolume())

    private val _conferenceHostInfoLiveData = MutableLiveData<ConfHostEvent>()

    val conferenceAllowRequestHostLiveData: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()

    private val _participantNumberLiveData = MutableLiveData(ParticipantInfoEvent())

    private val _conversionShareInfoLiveData = MutableLiveData<ConfSharingInfoEvent>()

    // Every condition is evaluated (and logged); any failing one denies the host request.
    private suspend fun getAllowRequestHost(): Boolean {
        var conferenceAllowRequestHost = true
        if (_conversationSessionLiveData.value?.conferenceType is ConferenceType.WEBINAR && _conversationSessionLiveData.value?.conferenceRole is ConferenceRole.Attendee) {
            conferenceAllowRequestHost = false
        }
        if (CacheManager.getInstance().getCallInfo().isP2P()) {
            conferenceAllowRequestHost = false
        }
        // isMeetingHost is read in a child coroutine of viewModelScope and awaited, so this
        // suspends rather than blocks the caller.
        val isHost = viewModelScope.async { EVSDK.getInstance().appService.isMeetingHost }.await()
        if (isHost) {
            conferenceAllowRequestHost = false
        }
        if (LoginSettings.getInstance().getAnonymousLogin(true) != 0) {
            conferenceAllowRequestHost = false
        }
        val currentDoradoVersion = CacheManager.getInstance().getDoradoVersion()
        Logger2.info("current doradoVersion: $currentDoradoVersion")
        val isDoradoHigherThan2210 = ToastUtils.compareVersion("2.2.1.0", currentDoradoVersion) != 1
        Logger2.info("is dorado version > 2.2.1.0 $isDoradoHigherThan2210")
        if (isDoradoHigherThan2210.not()) {
            conferenceAllowRequestHost = false
        }
        Logger2.info("conferenceAllowRequestHostLiveData: isHost: ${isHost} ," +
                "conferenceType: ${_conversationSessionLiveData.value?.conferenceType} ," +
                "confRole: ${_conversationSessionLiveData.value?.conferenceRole} ," +
                "isP2P: ${CacheManager.getInstance().getCallInfo().isP2P()} ," +
                "anonymousLogin ${LoginSettings.getInstance().getAnonymousLogin(true)}, " +
                "allowRequest $conferenceAllowRequestHost")
        return conferenceAllowRequestHost
    }

    val cameraEnableLiveData: LiveData<Boolean>
        get() = _cameraEnableLiveData

    val conferenceHostInfoLiveData: LiveData<ConfHostEvent>
        get() = _conferenceHostInfoLiveData

    /**
     * Each read of this getter builds a new map chain, so an observer should keep the instance it
     * subscribed to. distinctUntilChanged drops emissions where only the remote volume changed.
     */
    val conferenceLocalVolume: LiveData<Int>
        get() = _conferenceVolume
                .map { it.localVolume }
                .distinctUntilChanged()

    val conferenceRemoteVolume: LiveData<Int>
        get() = _conferenceVolume
                .map { it.remoteVolume }
                .distinctUntilChanged()

    /**
     * Emits only when the role differs from the last one emitted, even if other session fields
     * changed.
     */
    val conversationRoleLiveData: LiveData<ConferenceRole>
        get() = _conversationSessionLiveData
                .map { it.conferenceRole }
                .distinctUntilChanged()

    val conversationWarmTypeLiveData: LiveData<ConferenceWarmType>
        get() = _conversationSessionLiveData
                .map { it.conferenceWarmType }
                .distinctUntilChanged()

    val conversionShareInfoLiveData: LiveData<ConfSharingInfoEvent>
        get() = _conversionShareInfoLiveData

    val holdNumberLiveData: LiveData<Int>
        get() = _participantNumberLiveData.map {
            it.onHoldNumber
        }

    /**
     * For a webinar the host sees participantNumber and everyone else sees panelistNumber, while
     * other conference types always show participantNumber. The session and host state are read
     * only when a participant event arrives, so a later role change alone does not recompute this
     * value.
     */
    val participantNumberLiveData: LiveData<Int>
        get() = _participantNumberLiveData.map {
            if (_conversationSessionLiveData.value?.conferenceType is ConferenceType.WEBINAR) {
                if (EVSDK.getInstance().getAppService().isMeetingHost) {
                    it.participantNumber
                } else {
                    val isAttendee = (_conversationSessionLiveData.value?.conferenceRole is ConferenceRole.Attendee)
                    val isPanelist = (_conversationSessionLiveData.value?.conferenceRole is ConferenceRole.Panelist)
                    if (isPanelist || isAttendee) {
                        it.panelistNumber
                    } else {
                        it.panelistNumber
                    }
                }
            } else {
                it.participantNumber
            }
        }


    init {
        Logger2.info("init ConversationViewModel")
        EventBus.getDefault().register(this)
        // Once the mediator has an observer, both sources feed it. The seeded session value
        // triggers a first evaluation, and each later host or session change launches a fresh
        // check whose result is posted.
        conferenceAllowRequestHostLiveData.addSource(conferenceHostInfoLiveData) {
            viewModelScope.launch {
                conferenceAllowRequestHostLiveData.postValue(getAllowRequestHost())
            }
        }

        conferenceAllowRequestHostLiveData.addSource(_conversationSessionLiveData) {
            viewModelScope.launch {
                conferenceAllowRequestHostLiveData.postValue(getAllowRequestHost())
            }

        }

    }

    @Subscribe
    fun onAudioVolumeEvent(event: AudioVolumeEvent) {
        viewModelScope.launch {
            // Only the channel named by the event changes, and copy keeps the other channel.
            // Example: (remote 3, local 5) with a remote event of 7 becomes (7, 5), so the local
            // stream emits nothing.
            val oldValue = _conferenceVolume.value ?: ConversationVolume()
            if (event.isRemote) {
                _conferenceVolume.value =
                    oldValue.copy(remoteVolume = event.value)
            } else {
                _conferenceVolume.value =
                    oldValue.copy(localVolume = event.value)
            }
        }

    }

    override fun onCleared() {
        Logger2.info("onCleared")
        // Unregistering stops the bus from delivering events to, and holding on to, a cleared view
        // model.
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onCommunicationDevice(device: CommunicationDevice) {
        Logger2.info("CommunicationDevice  : $device")
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.BACKGROUND)
    fun onConfIdEvent(event: ConfHostEvent) {
        viewModelScope.launch {
            // The event arrives on a bus background thread. postValue hands it to the main thread,
            // and the mediator re-checks host-request permission from there.
            _conferenceHostInfoLiveData.postValue(event)
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true)
    fun onConfSharingInfoEvent(confInfo: ConfSharingInfoEvent) {
        Logger2.info("onConfSharingInfoEvent : $confInfo")
        // Each sharing-info event also records the numeric id and name as a recent conference.
        RecentPreference.instance.updateRecentData(RecentConfData(confInfo.sharingInfo.numericId.content, confInfo.sharingInfo.confName.content))
        _conversionShareInfoLiveData.postValue(confInfo)
        // Removing the sticky event keeps it from being replayed to any subscriber that registers
        // later.
        EventBus.getDefault().removeStickyEvent(confInfo)
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true)
    fun onConversationInfoChange(sessionInfo: ConferenceSessionInfo) {
        Logger2.info("onConversationInfoChange : $sessionInfo")
        // postValue is used because the default posting thread mode runs this on whatever thread
        // posted the event. The new value drives the role and warm-type streams and the
        // host-request mediator.
        _conversationSessionLiveData.postValue(sessionInfo)
        EventBus.getDefault().removeStickyEvent(sessionInfo)
    }

    @org.greenrobot.eventbus.Subscribe
    fun onMediaStatisticsEvent(channelStatList: ChannelStatList) {
        Logger2.info("onMediaStatisticsEvent update ()")
        viewModelScope.launch {
            // The state receives its own ChannelStatList holding the two fields, assigned on the
            // main dispatcher so Compose readers are notified.
            val newStateList = ChannelStatList()
            newStateList.signalStatistics = channelStatList.signalStatistics
            newStateList.mediaStatistics = channelStatList.mediaStatistics
            this@ConversationViewModel.channelStatList = newStateList
        }
    }

    @org.greenrobot.eventbus.Subscribe
    fun onPageInfoEvent(event: PageInfoEvent) {
        Logger2.info("PageInfoEvent : $event")
        viewModelScope.launch {
            // Only pageInfo is replaced, and the other screen fields are carried over by copy.
            conversationState = conversationState.copy(
                    pageInfo = PageInfo(event.currentPage, event.pagesNumber)
            )
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.BACKGROUND)
    fun onParticipantInfoUpdate(info: ParticipantInfoEvent) {
        Logger2.info("onParticipantInfoUpdate : $info")
        // Runs on a background thread, hence postValue. Both the hold count and the participant
        // count are re-derived from this value.
        _participantNumberLiveData.postValue(info)
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true)
    fun onRecordingEvent(event: RecordingLiveData) {
        Logger2.info("onRecordingEvent = $event")
        val recordingOn = event.isOn
        // isLive decides which flag is set. For example, isLive false with isOn true sets
        // recording to true and leaves living unchanged.
        viewModelScope.launch {
            if (event.isLive) {
                conversationState = conversationState.copy(
                        living = recordingOn
                )
            } else if (!event.isLive) {
                conversationState = conversationState.copy(
                        recording = recordingOn
                )
            }
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    fun rePostParticipantInfo() {
        // Re-emitting the current value forces the mapped participant count to recompute against
        // the present session role and host status.
        _participantNumberLiveData.postValue(_participantNumberLiveData.value)
    }

    fun startMediaStaticsLoop() {
        Logger2.info("startMediaStaticsLoop")
        EVSDK.getInstance().getAppService().startMediaStaticsLoop()
    }

    fun stopMediaStaticsLoop() {
        Logger2.info("stopMediaStaticsLoop")
        EVSDK.getInstance().getAppService().stopMediaStaticsLoop()
    }

    fun updateCameraEnableState() {
        viewModelScope.launch {
            // The camera query is a suspending call made from viewModelScope.
            val enable = EVSDK.getInstance().getAppService().getCameraAsync()
            _cameraEnableLiveData.postValue(enable)
            Logger2.info(" updateCameraEnableState -> [$enable]")
        }
    }

    fun updateConferenceInfo() {
        // Runs on the app IO scope because conferenceInfo is read synchronously from the SDK
        // service. The result is therefore posted instead of set.
        ioScope.launch {
            val info = EVSDK.getInstance().getAppService().conferenceInfo
            if (info != null) {
                // Every null field from the SDK becomes an empty string, so the posted
                // ConferenceInfo has no null text fields.
                ConferenceInfo().run {
                    confName = info.confName ?: ""
                    joinLink = info.joinLink ?: ""
                    confNumber = info.numericId ?: ""
                    confPassword = info.confPassword ?: ""
                    allowToShareConfInfo = info.allowToShareConfInfo ?: ""
                    confTime = info.confTime ?: ""
                    softEndpointJoinUrl = info.softEndpointJoinUrl ?: ""
                    softEndpointJoinUrlForPanelist = info.softEndpointJoinUrlForPanelist ?: ""
                    hardEndpointJoinUrl = info.hardEndpointJoinUrl ?: ""
                    h323EndpointJoinUrls = info.h323EndpointJoinUrls ?: ""
                    sipEndpointJoinUrls = info.sipEndpointJoinUrls ?: ""
                    webJoinUrls = info.webJoinUrls ?: ""
                    confId = info.confId ?: ""
                    remark = info.remark ?: ""
                    _conferenceInfoLiveData.postValue(this)
                    Logger2.info("updateConferenceInfo -> [$this]")
                }
            } else {
                // When the SDK has no conference info, nothing is posted and any previous value
                // remains.
                Logger2.info("updateConferenceInfo -> [no result ,cause getConferenceInfo is null]")
            }
        }
    }

    /**
     * Only the speaker name changes, written on the main dispatcher like every other
     * conversationState update.
     */
    fun updateSpeakerName(name: String) {
        Logger2.debug("updateSpeakerName: $name")
        viewModelScope.launch {
            conversationState = conversationState.copy(
                    speakerName = name
            )
        }
    }

    fun updateVideoMode(isVoiceMode: Boolean) {
        Logger2.debug("updateVideoMode: $isVoiceMode")
        viewModelScope.launch {
            // The flag is stored inverted: passing isVoiceMode true sets isVideoOn to false.
            conversationState = conversationState.copy(
                    isVideoOn = !isVoiceMode
            )
        }
    }

}
