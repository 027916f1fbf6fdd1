/*
 * Wraps one video engine created with the instance. Most app commands go straight to that engine;
 * many settings pass as string-keyed setOption calls, while logins go through LoginController and
 * speaker routing through AudioController. A single listener, registered in init, turns engine
 * callbacks into CacheManager updates and EventBus posts. Call-state changes run through
 * onCallState, and a conference connect then runs joinConferenceChat and postChatInfo to publish
 * session and chat data. The few instance fields are an anonymous flag set by the login paths, a
 * remote-mute flag, the virtual background path, a content-audio byte total and the network-test
 * settings; release detaches the listener and frees the engine.
 */
package com.gallatra.hjt.sdk

import android.content.Context
import android.graphics.Bitmap
import android.media.projection.MediaProjection
import android.os.Handler
import android.view.Display
import android.view.SurfaceView
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.constant.enumtype.CallState
import com.gallatra.hjt.constant.enumtype.RegisterState
import com.gallatra.hjt.event.CallEvent
import com.gallatra.hjt.event.ChatAddrGrpidEvent
import com.gallatra.hjt.event.ConfHostEvent
import com.gallatra.hjt.event.ConfSharingInfoEvent
import com.gallatra.hjt.event.ContentEvent
import com.gallatra.hjt.event.ExtendEvent
import com.gallatra.hjt.event.FeedbackEvent
import com.gallatra.hjt.event.HostRequestRes
import com.gallatra.hjt.event.VoteInvitationEvent
import com.gallatra.hjt.event.DeviceInfo
import com.gallatra.hjt.event.LoginResultEvent
import com.gallatra.hjt.event.LogoutEvent
import com.gallatra.hjt.event.PageInfoEvent
import com.gallatra.hjt.event.ParticipantInfoEvent
import com.gallatra.hjt.event.RemoteNameEvent
import com.gallatra.hjt.event.RenameEvent
import com.gallatra.hjt.event.UserInfoEvent
import com.gallatra.hjt.event.AvatarUploadEvent
import com.gallatra.hjt.event.UserPasswordEvent
import com.gallatra.hjt.model.ChatRangeOption
import com.gallatra.hjt.model.ChatSettingsOption
import com.gallatra.hjt.model.ConferenceChatInfo
import com.gallatra.hjt.model.ConferenceMessageRole
import com.gallatra.hjt.model.ConferenceRole
import com.gallatra.hjt.model.ConferenceSessionInfo
import com.gallatra.hjt.model.ConferenceType
import com.gallatra.hjt.model.FeatureSupport
import com.gallatra.hjt.model.LoginMobileParams
import com.gallatra.hjt.model.LoginParams
import com.gallatra.hjt.model.RestLoginResp
import com.gallatra.hjt.sdk.login.LoginController
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.sdkfw.GlobalCache
import ev.common.EVCommon
import ev.common.EVEngine
import ev.common.EVFactory
import ev.engine.SVEngine
import org.greenrobot.eventbus.EventBus
import v3.Logger2
import java.io.File

/**
 * EvSdkManager over the video SDK engine (ev.common.EVEngine): forwards commands to the engine and
 * turns the engine's callbacks into the EventBus events the screens consume.
 */
class EvSdkManagerImpl : EvSdkManager {
    /**
     * Created once per instance and never replaced, because it is a val; every method and the
     * listener talk to this same engine, so nothing can be used after release().
     */
    private val engine: EVEngine = EVFactory.createEngine()
    /**
     * A getter rather than a stored field: each access reads the process-wide default bus, so
     * every post here reaches the app's default subscribers.
     */
    private val bus: EventBus get() = EventBus.getDefault()

    /** The current call is an anonymous join (no account login). */
    @Volatile
    private var anonymous = false
    /**
     * Read by remoteMuted() and reset to false when a call ends, so a new call always starts
     * unmuted from this flag's point of view.
     */
    @Volatile
    private var remoteMuted = false
    /**
     * Null means no background; enableVirtualBackground stores an empty path as null, so
     * isVirtualBackgroundEnabled is false for "".
     */
    private var virtualBackground: String? = null
    /**
     * Running total of content-audio bytes across all allocateFrame calls since construction;
     * nothing here resets it between calls.
     */
    private var contentAudioBytes = 0L
    /**
     * Network-test settings are held here rather than in the engine; only server and port feed
     * nettoolGetReport, and nettoolUninit clears everything except nettoolLog.
     */
    private var nettoolServer: String? = null
    private var nettoolPort: String? = null
    private var nettoolLog: String? = null
    /**
     * Wall-clock milliseconds; nettoolStart zeroes the stop time, so a stop time of 0 with a
     * non-zero start time means the test was started and not yet stopped.
     */
    private var nettoolStartedAt = 0L
    private var nettoolStoppedAt = 0L

    /**
     * Only onLoginSucceed and onSignedInElsewhere hop to the main looper; every other callback
     * posts to the bus from whichever thread the engine calls it on.
     */
    private val listener = object : EVEngine.EventListener() {
        override fun onLoginSucceed(user: EVCommon.UserInfo) {
            Logger2.info("SDK login succeed: ${user.username}")
            // The policy is read once on the callback thread; the same object fills the response's
            // expiry days and is cached later on the main thread.
            val policy = engine.passwordPolicy
            val resp = RestLoginResp().apply {
                // Ids arrive as strings and are parsed leniently: "42" becomes 42, while an empty
                // or non-numeric id such as "abc" becomes 0 instead of throwing.
                userId = user.userId.toLongOrNull() ?: 0L
                deviceId = user.deviceId.toLongOrNull() ?: 0L
                username = user.username
                displayName = user.displayName
                cellphone = user.cellphone
                email = user.email
                org = user.org
                dept = user.dept
                telephone = user.telephone
                token = user.token
                customizedH5UrlPrefix = user.customizedH5UrlPrefix
                doradoVersion = user.doradoVersion
                daysBeforePasswordExpiration = policy.daysBeforePasswordExpiration
            }
            // On the main thread, the result reaches its (main-thread) subscribers with the
            // response stored but before the account counts as logged in; they ignore results
            // that arrive while logged in.
            Handler(android.os.Looper.getMainLooper()).post {
                CacheManager.getInstance().setLoginResp(resp)
                CacheManager.getInstance().setPasswordPolicy(policy)
                // the engine renames any signed-in account (changeDisplayName)
                CacheManager.getInstance().setFeatureSupport(FeatureSupport().apply { isVds = user.passwordChangeable; isSitenameIsChangeable = true; isCameraEnabled = true; isEnableAudioSwitchByConfig = true })
                bus.post(LoginResultEvent(LoginResultEvent.LOGIN_SUCCESS, "", "login"))
                CacheManager.getInstance().setLoggedIn(true)
            }
        }

        override fun onRegister(registered: Boolean) {
            Logger2.info("SDK register: $registered")
            // Posts the RegisterState constant itself, so subscribers match on the RegisterState
            // type rather than on an event wrapper.
            bus.post(if (registered) RegisterState.SUCCESS else RegisterState.FAILED)
        }

        override fun onError(error: EVCommon.EVError) {
            Logger2.error("SDK error: $error")
            // the two-factor page shows the number the code goes to
            if (error.code == LoginResultEvent.LOGIN_SDK_ERROR_1127) CacheManager.getInstance().twoFactorPhoneNumber = error.arg
            // Call errors end the call as IDLE with no number or peer; every other error type
            // becomes a login result.
            when (error.type) {
                EVCommon.EVErrorType.Call ->
                    bus.post(CallEvent(CallState.IDLE, null, null, error.code, error.msg, false))
                else -> if (error.anonymous || anonymous) {
                    bus.post(LoginResultEvent(error.code, error.msg ?: "", true))
                } else {
                    bus.post(LoginResultEvent(error.code, error.msg ?: "", error.action))
                }
            }
        }

        override fun onCallStateChanged(info: EVCommon.CallInfo) {
            Logger2.info("SDK call state: $info")
            // Logs and delegates, so all call-state handling lives in onCallState outside the
            // anonymous listener.
            onCallState(info)
        }

        override fun onContent(info: EVCommon.ContentInfo) {
            Logger2.info("SDK content: mode=${info.mode} enabled=${info.enabled} status=${info.status}")
            // Whiteboard support is processed for every content callback before the stream type is
            // checked.
            processSupportWhiteBoardToFlow(info)
            if (info.type == EVCommon.StreamType.Content) {
                // Example: enabled=true with status Declined gives inactive; enabled=true with any
                // other status gives active.
                val active = info.enabled && info.status != EVCommon.EvCallStatus.Declined
                CacheManager.getInstance().setContentActive(active)
                // Sharing also needs the Upload direction, so a remote site's share marks content
                // active here while sharing stays false.
                CacheManager.getInstance().setSharing(active && info.dir == EVCommon.StreamDir.Upload)
                bus.post(ContentEvent(active))
                processContentToFlow(info)
            } else {
                // an interactive whiteboard sent from here is this site's share too
                CacheManager.getInstance().setSharing(info.enabled && info.status != EVCommon.EvCallStatus.Declined && info.dir == EVCommon.StreamDir.Upload)
                processWhiteBroadToFlow(info)
            }
        }

        override fun onSignedInElsewhere(deviceModel: String, osName: String, deviceName: String) {
            Logger2.info("SDK: account signed in on $deviceName ($deviceModel, $osName), signed out here")
            // Runs right away on the callback thread; the forced logout below is queued on the
            // main looper, so the logout event is always handled first.
            this@EvSdkManagerImpl.processLogoutEvent(LogoutEvent(DeviceInfo(deviceModel, osName, deviceName)))
            // a forced logout: the call ends, the session is dropped and the login screen opens
            Handler(android.os.Looper.getMainLooper()).post { EVSDK.instance.appService.focusLogout(null) }
        }

        override fun onLayoutIndication(siteNames: List<String>, participants: Int) {
            Logger2.info("SDK: layout $siteNames of $participants participants")
            // alone in the layout, its one site is the local one (VideoBoxGroup.setDisplayName)
            val layout = if (siteNames.isEmpty()) SvcLayoutInfo(listOf(engine.displayName), true) else SvcLayoutInfo(siteNames, false)
            // Cached before posting, so a subscriber that reads CacheManager while handling the
            // event sees the same layout.
            CacheManager.getInstance().svcLayoutInfo = layout
            bus.post(layout)
            bus.post(ParticipantInfoEvent(participants))
            // Page info is re-read from the engine on every layout change, so a change from one to
            // three pages is posted as, for example, 1 of 3.
            engine.pageInfo.let { bus.post(PageInfoEvent(it.currentPage, it.pagesNumber)) }
        }

        override fun onRemoteNameChanged(window: Int, name: String) {
            bus.post(RemoteNameEvent(name = name, window = window))
        }

        override fun onChatOptionsChanged(range: Int, rangeAttendee: Int) {
            // The range arguments are ignored: postChatInfo re-reads both ranges from the engine
            // and keeps the cached chat role.
            postChatInfo(CacheManager.getInstance().chatInfo.chatRole)
        }

        override fun onHostRequestResult(apply: Boolean, success: Boolean) {
            bus.post(HostRequestRes(apply, success))
        }

        override fun onVoteInvitation(voteId: String) {
            bus.post(VoteInvitationEvent(voteId))
        }
    }

    /**
     * Maps each engine call state to cache changes and one CallEvent; states not listed here are
     * ignored.
     */
    private fun onCallState(info: EVCommon.CallInfo) {
        val cache = CacheManager.getInstance()
        when (info.state) {
            EVCommon.EvCallState.Connecting -> {
                // The call counts as in a meeting from Connecting on, before it connects, and that
                // stays set until Ended.
                cache.setInMeeting(true)
                bus.post(CallEvent(CallState.CONNECTING, info.number, null, 0, "", info.isAnswer))
            }
            EVCommon.EvCallState.Authorization ->
                bus.post(CallEvent(CallState.AUTHORIZATION, info.number, null, info.errorCode, "", info.isAnswer))
            EVCommon.EvCallState.Connected -> {
                // The peer id is the number's hashCode, so the same number always yields the same
                // id; the camera state is read from the engine at connect time.
                val peer = Peer(
                    info.number.hashCode(), "", info.number, info.peerName, null,
                    1, !engine.cameraEnabled(), "", info.isAnswer, info.isP2p
                )
                cache.setPeer(peer)
                cache.setIdle(false)
                // Only a non-p2p call counts as a conference.
                cache.setConferenceActive(!info.isP2p)
                // the host may extend the meeting (more menu)
                cache.setMeetingDelayEnabled(engine.isHost)
                if (!info.isP2p) {
                    // Sticky, so screens that subscribe after the connect still receive the
                    // sharing info; Ended removes it.
                    bus.postSticky(ConfSharingInfoEvent(engine.conferenceSharingInfo))
                    bus.post(ConfHostEvent(engine.isHost))
                    joinConferenceChat()
                }
                // an answered p2p call is in progress; a placed one has reached its peer
                val state = if (info.isP2p && !info.isAnswer) CallState.PEERCONNECTED else CallState.CONNECTED
                // Example: a placed p2p call posts PEERCONNECTED, an answered p2p call posts
                // CONNECTED, and any conference posts CONNECTED.
                bus.post(CallEvent(state, info.number, peer, 0, "", info.isAnswer))
            }
            EVCommon.EvCallState.Ended -> {
                // The peer is read before it is cleared, so the IDLE event below still carries the
                // call's peer.
                val peer = cache.getPeer()
                cache.setPeer(null)
                cache.setInMeeting(false)
                cache.setIdle(true)
                cache.setContentActive(false)
                cache.svcLayoutInfo = null
                // Without this, screens of the next call would receive the last conference's stale
                // sharing info.
                bus.removeStickyEvent(ConfSharingInfoEvent::class.java)
                remoteMuted = false
                bus.post(CallEvent(CallState.IDLE, info.number, peer, info.errorCode, info.endReason, info.isAnswer))
            }
            // held in the conference's waiting room until the host admits this caller
            EVCommon.EvCallState.OnHold ->
                bus.post(CallEvent(CallState.ONHOLD, info.number, null, 0, "", info.isAnswer))
            // another user's p2p call rings here: the incoming-call screen shows this peer
            EVCommon.EvCallState.Incoming -> {
                // The peer name fills both name fields, and the answer flag is always true,
                // because this site would be the one answering.
                val peer = Peer(info.number.hashCode(), info.peerName, info.number, info.peerName, null,
                    1, false, "", true, info.isP2p)
                cache.setPeer(peer)
                bus.post(CallEvent(CallState.RING, info.number, peer, 0, "", true))
            }
            else -> {}
        }
    }

    /** Chat in the conference: its type and role, the chat permissions, then its IM server and group (EmCoreService logs in). */
    private fun joinConferenceChat() {
        val cache = CacheManager.getInstance()
        val webinar = engine.isWebinar
        val session = ConferenceSessionInfo(
            if (webinar) ConferenceType.WEBINAR() else ConferenceType.UNKNOWN(),
            ConferenceRole.getConferenceRole(engine.conferenceRole)
        )
        // The chat flag and the session are stored before anything is posted, so subscribers see a
        // consistent cache.
        cache.conferenceStatus.isChatInConference = true
        cache.setConferenceSessionInfo(session)
        bus.post(session)
        // The host always gets Host. A webinar non-host gets the role whose id is one above the
        // conference role's typeId, for example typeId 1 gives 2. Everyone else gets UnKnow.
        postChatInfo(
            if (engine.isHost) ConferenceMessageRole.Host()
            else if (webinar) ConferenceMessageRole.getConferenceMessageRole(session.conferenceRole.typeId + 1)
            else ConferenceMessageRole.UnKnow()
        )
        val address = engine.imAddress
        val group = engine.imGroupId
        // The IM address and group are posted only when both are present; otherwise no chat-server
        // event is sent.
        if (address != null && group != null) bus.post(ChatAddrGrpidEvent(address, group))
    }

    private fun postChatInfo(role: ConferenceMessageRole) {
        // Permissions are always re-read from the engine; the role comes from the caller, either
        // joinConferenceChat or onChatOptionsChanged.
        val chatInfo = ConferenceChatInfo(getInConfChatOptions(), role)
        CacheManager.getInstance().setChatInfo(chatInfo)
        bus.post(chatInfo)
    }

    override fun init() {
        // mkdirs failing only returns false, so the path is still used; only an exception, such as
        // a missing context, makes logDir null, and the engine is then initialized with null.
        val logDir = runCatching { File(GlobalCache.context.filesDir, "sdklog").apply { mkdirs() }.absolutePath }
            .getOrNull()
        engine.initialize(logDir, "hjt")
        // Added after initialize, so the listener can get callbacks only from an initialized
        // engine.
        engine.addEventListener(listener)
        Logger2.info("EvSdkManager init, log dir $logDir")
    }

    // ---- login -------------------------------------------------------------------------------

    override fun login(params: LoginParams) {
        // Cleared before login so that errors from this attempt are routed as account errors, not
        // anonymous ones.
        anonymous = false
        LoginController.getLoginProxy().login(engine, params) { back ->
            Logger2.info("login sent, sso=${back.isSSO}")
        }
    }

    override fun logout() {
        // The cached login response is dropped at once, without waiting for any engine callback.
        engine.logout()
        CacheManager.getInstance().setLoginResp(null)
    }

    override fun anonymousCall() {
        val info = CacheManager.getInstance().loginInfo
        // Without cached join information nothing is dialed, an anonymous failure is posted, and
        // the anonymous flag keeps its old value.
        if (info == null) {
            Logger2.error("anonymousCall without join information")
            bus.post(LoginResultEvent(LoginResultEvent.LOGIN_ANONYMOUS_FAILED, "No conference to join", true))
            return
        }
        // Set before joining, so errors raised by this join are reported as anonymous results.
        anonymous = true
        engine.enableSecure(info.isUseHttps)
        engine.joinConferenceWithLocation(
            info.server, LoginController.getLoginProxy().getPort(info.port),
            info.conferenceNumber, info.displayName, info.password
        )
    }

    override fun loginWithPhone(params: LoginMobileParams?) {
        anonymous = false
        // Null params are not rejected: each null field is passed to the engine as is.
        engine.loginWithVerificationCode(params?.serverAddress, LoginController.getLoginProxy().getPort(params?.port),
            params?.mobileNumber, params?.authcode_requestId, params?.verification_code)
    }

    override fun loginWithSession(params: LoginMobileParams?) {
        anonymous = false
        engine.loginWithToken("session", params?.serverAddress, LoginController.getLoginProxy().getPort(params?.port), params?.token)
    }

    override fun loginWithWeChat(code: String?) {
        anonymous = false
        // WeChat login passes no server: an empty location and port 0.
        engine.loginWithToken("wechat", "", 0, code)
    }

    override fun requestTwoFactorAuthCode(verificationType: String?, index: Int) {
        engine.requestTwoFactorAuthCode(verificationType, index)
    }

    override fun loginWithTwoFactorAuthCode(authorizationCode: String?, verificationType: String?, index: Int) {
        engine.loginWithTwoFactorAuthCode(authorizationCode, verificationType, index)
    }

    override fun loginThirdParty(location: String, port: String, thirdParty: String, appId: String, authorizationCode: String) {
        anonymous = false
        engine.loginWithThirdPartyAccount(location, LoginController.getLoginProxy().getPort(port), thirdParty, appId, "", authorizationCode)
    }

    override fun getVerificationCode(server: String?, phoneNumber: String?, port: String?): String {
        return engine.requestVerificationCode(server, LoginController.getLoginProxy().getPort(port), phoneNumber)
    }

    override fun enableSecure(enable: Boolean) = engine.enableSecure(enable)

    override fun getServerList(locationServer: String, port: String): List<EVCommon.ServerItem> =
        engine.getServerList(locationServer, port)

    override fun getPasswordPolicy(): EVCommon.EVPasswordPolicy = engine.passwordPolicy

    override fun validatePassword(pwd: String?): String = engine.validatePassword(pwd).toString()

    override fun updatePassword(oldPwd: String?, newPwd: String?) {
        // Zero is success; any other code is posted with a generic message, for example code 3
        // gives (false, "Password not changed", 3).
        val code = engine.changePassword(oldPwd, newPwd)
        bus.post(UserPasswordEvent(code == 0, if (code == 0) "" else "Password not changed", code))
    }

    override fun requestUserInfo() {
        // With no signed-in user, nothing is posted at all.
        val u = engine.userInfo ?: return
        bus.post(UserInfoEvent(u.username, u.displayName, u.org, u.email, u.cellphone, u.telephone, u.dept))
    }

    override fun userRename(name: String?) {
        // Null or blank names never reach the engine. Only a 0 result updates the cached login
        // response, which is then stored again.
        val ok = !name.isNullOrBlank() && engine.changeDisplayName(name) == 0
        if (ok) CacheManager.getInstance().getLoginResp()?.let {
            it.displayName = name
            CacheManager.getInstance().setLoginResp(it)
        }
        bus.post(RenameEvent(ok, if (ok) "" else "Rename failed"))
    }

    override fun uploadAvatar(path: String?) {
        // The option is set even for a null path; success is judged only by whether the local file
        // exists, not by the engine.
        engine.setOption("user.avatar", path)
        val ok = path != null && File(path).isFile
        bus.post(AvatarUploadEvent(ok, if (ok) "" else "No picture to upload", path))
    }

    override fun updateUserImage(path: String?) {
        engine.setOption("user.image", path)
    }

    override fun boundWechat(appId: String?, authorizationCode: String?): Int = -1

    override fun unbindWechat(): Int = -1

    override fun isShowWeChat(): Boolean = false

    override val svcRegisterState: EVCommon.EvRegisterState
        get() = engine.registerState

    // ---- calls -------------------------------------------------------------------------------

    override fun makeCall(param: MakeCallParam) {
        // A re-dial goes back through the cached join server only when no account is signed in and
        // the session is anonymous. The display name falls back from the parameter to the cached
        // name and then to "".
        if (engine.userInfo == null && anonymous) {
            // re-dial of an anonymous join (e.g. after the password prompt)
            val info = CacheManager.getInstance().loginInfo
            engine.joinConferenceWithLocation(
                info?.server, LoginController.getLoginProxy().getPort(info?.port),
                param.uri, param.displayName.ifEmpty { info?.displayName ?: "" }, param.password
            )
            return
        }
        // Signed-in calls honour the parameter's p2p flag.
        engine.joinConference(param.uri, param.displayName, param.password, param.isP2pCall)
    }

    override fun p2pMakeCall(param: MakeCallParam) {
        // Always dials p2p, whatever param.isP2pCall says.
        engine.joinConference(param.uri, param.displayName, param.password, true)
    }

    override fun answerCall(param: MakeCallParam) {
        engine.answerCall(param.uri, param.displayName, param.password)
    }

    override fun makeRandomCall(randomNumber: String?, conferenceTitle: String?) {
        // Joins with no display name, an empty password and p2p off.
        engine.joinConference(randomNumber, null, "", false)
    }

    override fun callEnd() {
        engine.leaveConference()
    }

    override fun declineIncomingCall(number: String?) {
        engine.declineIncomingCall(number)
    }

    override fun terminateMeeting() {
        engine.terminateConference()
    }

    override val conferenceInfo: EVCommon.EVConferenceInfo?
        get() = engine.conferenceInfo

    override val conferenceSharingInfo: EVCommon.EVConferenceSharingInfo
        get() = engine.conferenceSharingInfo.also {
            if (engine.conferenceInfo != null) bus.postSticky(ConfSharingInfoEvent(it))
        }

    override fun isMeetingHost(): Boolean = engine.isHost

    override fun getDisplayName(): String =
        engine.displayName.ifEmpty { engine.userInfo?.displayName ?: "" }

    override fun setConfDisplayName(name: String?) {
        engine.setDisplayNameInConference(name)
    }

    override fun setImUserId(userId: String?) {
        engine.setOption("im.userId", userId)
    }

    override fun requestHandUp() {
        engine.requestHandUp()
    }

    override fun requestConferenceHost(apply: Boolean) {
        engine.requestConferenceHost(apply)
    }

    override fun setConferenceSecurity(option: String, enable: Boolean) {
        // A non-zero engine result is only logged; the caller gets no result or event.
        if (engine.setConferenceOption(option, enable) != 0) Logger2.error("SDK: $option not set, not the host in a conference")
    }

    override fun extendConference(minutes: Int) {
        // ExtendEvent is posted only when the engine returns 0.
        if (engine.extendConference(minutes) == 0) bus.post(ExtendEvent(minutes)) else Logger2.error("SDK: meeting not extended, not the host in a conference")
    }

    override fun setInConfChatOptions(range: Int, rangeAttendee: Int) {
        if (engine.setChatOptions(range, rangeAttendee) != 0) Logger2.error("SDK: chat options not set, not the host in a conference")
    }

    override fun getInConfChatOptions(): ChatSettingsOption = engine.chatOptions.let {
        // Index 0 holds the chat range and index 1 the attendee range.
        ChatSettingsOption(ChatRangeOption.getChatRangeOption(it[0]), ChatRangeOption.getChatRangeOption(it[1]))
    }

    override fun attendanceCheckIn(attendanceId: String?) {
        engine.setOption("attendance", attendanceId)
    }

    override fun getIMContactInfo(userId: String?): SVEngine.ContactInfo = SVEngine.ContactInfo().apply {
        // A null id becomes ""; a display name is filled in only for the signed-in user's own id.
        this.userId = userId ?: ""
        val me = engine.userInfo
        if (me != null && me.userId == userId) displayName = me.displayName
    }

    override fun getPageInfo(): EVCommon.LayoutPageInfo? = engine.pageInfo

    override fun setPage(pageNumber: Int): Int = engine.setPage(pageNumber).also {
        // Page info is posted only when the engine accepts the page change, that is, returns 0.
        if (it == 0) engine.pageInfo.let { p -> bus.post(PageInfoEvent(p.currentPage, p.pagesNumber)) }
    }

    // ---- media -------------------------------------------------------------------------------

    override fun muteMic(mute: Boolean) = engine.enableMic(!mute)

    override fun micEnabled(): Boolean = engine.micEnabled()

    /**
     * Reports the local flag; it is not queried from the engine.
     */
    override fun remoteMuted(): Boolean = remoteMuted

    override fun enableCamera(enable: Boolean) = engine.enableCamera(enable)

    override fun cameraEnabled(): Boolean = engine.cameraEnabled()

    override fun enableSpeaker(speaker: Boolean) {
        // Speaker routing goes through the audio controller, not the engine.
        AudioController.getInstance().setSpeakerOn(speaker)
    }

    override fun switchCamera() = engine.switchCamera()

    override fun setFrontCamera() = engine.setFrontCamera(true)

    override fun isUsingFrontCamera(): Boolean = engine.isFrontCamera

    /**
     * Settings like this one reach the engine only through string keys; a key spelled differently
     * would not match the engine's option.
     */
    override fun setCameraDirection(direction: Int) = engine.setOption("camera.direction", direction)

    override fun mirrorLocal(mirror: Boolean) = engine.setOption("camera.mirror", mirror)

    override fun setDirection(landscape: Boolean) = engine.setOption("screen.landscape", landscape)

    override fun setLayoutMode(mode: Int) = engine.setLayoutMode(mode)

    override fun applyVideoMode(video: Boolean): Boolean = engine.setVideoActive(video)

    override fun reloadHardware() {
        // A reload is signalled by writing the current time, so each call sets a new value.
        engine.setOption("hardware.reloadedAt", System.currentTimeMillis())
    }

    override fun setHardwareDecoding(enable: Boolean) = engine.setOption("video.hardwareDecoding", enable)

    override fun setMaxRecvVideo(max: Boolean) = engine.setOption("video.maxRecv", max)

    override fun phoneStateChange(inPhoneCall: Boolean) {
        // a phone call takes the microphone and speaker; conference audio pauses meanwhile
        engine.setOption("audio.suspended", inPhoneCall)
    }

    override fun audioInterruption(interrupt: Boolean) {
        engine.setOption("audio.interrupted", interrupt)
        // The audio controller is reset only after the interruption ends, and only after the
        // engine option is cleared.
        if (!interrupt) AudioController.getInstance().onAudioReset()
    }

    override fun setCallWith1080p(enable: Boolean) = engine.setOption("video.1080p", enable)

    override fun enableHighFPS(enable: Boolean) = engine.setOption("video.highFps", enable)

    override fun setNoiseSuppressionLevel(level: Int) = engine.setOption("audio.noiseSuppression", level)

    override fun enableHowlingSuppression(enable: Boolean) = engine.setOption("audio.howlingSuppression", enable)

    override fun enableContentAudio(enable: Boolean) = engine.setOption("content.audio", enable)

    override fun allocateFrame(channel: Int, rate: Int, value: ByteArray?, readn: Int) {
        // Null buffers and non-positive lengths are ignored and do not count.
        if (value == null || readn <= 0) return
        contentAudioBytes += readn
        // Example: a first frame of 3840 bytes at 2 channels and 48000 Hz sets "2 ch @ 48000 Hz,
        // 3840 bytes", and a second such frame reports 7680.
        engine.setOption("content.audio.format", "$channel ch @ $rate Hz, $contentAudioBytes bytes")
    }

    override fun startScreenShare(context: Context?, projection: MediaProjection?, display: Display?, handler: Handler?) {
        // A missing handler does not stop sharing; context, projection and display must all be
        // present, but only the projection is passed on.
        if (context == null || projection == null || display == null) {
            Logger2.error("startScreenShare: missing context/projection/display")
            return
        }
        engine.setOption("screen.projection", projection)
        engine.sendContent(EVCommon.EVWhiteBoardMode.Content)
    }

    override fun setScreenCapture(bitmap: Bitmap) {
        // Only the bitmap's size is passed on, as for example "1080x2340".
        engine.setOption("screen.frame", "${bitmap.width}x${bitmap.height}")
    }

    override fun stopShare() {
        engine.stopContent()
    }

    override fun enableWhiteBoardMode(modes: List<EVCommon.EVWhiteBoardMode>) = engine.enableWhiteBoard(modes)

    override fun sendWhiteBoard(mode: EVCommon.EVWhiteBoardMode) {
        engine.sendContent(mode)
    }

    override fun setContentView(surfaceView: SurfaceView?) = engine.setContentWindow(surfaceView)

    /**
     * This method and setPreview set the same preview window.
     */
    override fun setLocalPreviewView(surfaceView: SurfaceView?) = engine.setLocalPreviewWindow(surfaceView)

    override fun setLocalView(surfaceView: SurfaceView?) = engine.setLocalVideoWindow(surfaceView)

    override fun setPreview(surfaceView: SurfaceView?) = engine.setLocalPreviewWindow(surfaceView)

    override fun setRemoteViews(views: Array<Any>?) = engine.setRemoteVideoWindows(views)

    override fun repaintVideo() {
        engine.setOption("video.repaintedAt", System.currentTimeMillis())
    }

    override fun zoomVideoByStreamType(type: EVCommon.StreamType, factor: Float, cx: Float, cy: Float) {
        // The key includes the stream type's string form, so each stream type keeps its own zoom
        // of factor and centre.
        engine.setOption("zoom.$type", floatArrayOf(factor, cx, cy))
    }

    override fun enableVirtualBackground(path: String?) {
        // Example: "" and null both store null, which turns the background off.
        virtualBackground = path?.takeIf { it.isNotEmpty() }
        engine.setOption("video.virtualBackground", virtualBackground)
    }

    override fun isVirtualBackgroundEnabled(): Boolean = virtualBackground != null

    override fun releaseVisionResources() {
        // Clears the engine option but keeps the field, so isVirtualBackgroundEnabled still
        // reports the last path.
        engine.setOption("video.virtualBackground", null)
    }

    override fun isStatsEncrypted(): Boolean = engine.isEncrypted

    /** One statistics sample: a row per channel that is open in the current call. */
    override fun postMediaStatistics() {
        // No sample is taken unless there is a conference or a p2p peer.
        if (engine.conferenceInfo == null && CacheManager.getInstance().getPeer() == null) return
        // Each engine sample becomes one row; bitrate simply copies rate.
        val rows = engine.statistics.map { s ->
            ChannelStatistics().apply {
                type = s.pipe
                name = s.name
                extra = s.codec
                rate = s.rate
                maxRate = s.maxRate
                resolution = s.resolution
                frameRate = s.frameRate
                packets = s.packets
                bitrate = s.rate
            }
        }
        // Rows are grouped by their pipe code; a row with any other code lands in no list.
        // Example: rows AS, PR, PR give one audio-out row and two video-in rows.
        fun pipe(type: String) = rows.filter { it.type == type }.toMutableList()
        val media = MediaStatistics().apply {
            audioOut = pipe("AS")
            audioIn = pipe("AR")
            videoOut = pipe("PS")
            videoIn = pipe("PR")
            contentStatistics = pipe("CS")
        }
        bus.post(ChannelStatList().apply { mediaStatistics = media })
    }

    override fun networkQuality() {
        engine.setOption("network.qualityRequestedAt", System.currentTimeMillis())
    }

    override fun setLocate(isCn: Boolean) = engine.setOption("locale.cn", isCn)

    override fun setNetworkType(type: Int) = engine.setOption("network.type", type)

    override fun feedback(files: List<String>?, contact: String?, description: String?) {
        // Only files that exist are counted, and a null list counts as 0. Example: three paths of
        // which two exist give 2.
        val existing = files?.count { File(it).exists() } ?: 0
        engine.setOption("feedback", "$contact: $description ($existing files)")
        bus.post(FeedbackEvent(existing))
    }

    override fun getDiag(): EVCommon.EVDiag? = engine.diag

    override fun getDiagString(): String {
        val d = engine.diag
        // One line of login result and value, SVC registration result, and call state with
        // duration.
        return "login=${d.login.result} (${d.login.value}), svc=${d.svcRegistration.result}, " +
                "call=${d.call.state.result} ${d.call.duration}"
    }

    override fun getLogPath(): String? = engine.logPath

    // ---- network test tool ------------------------------------------------------------------

    override fun nettoolInit(server: String?, port: String?) {
        // Only records the target; nothing is sent until a report is requested.
        nettoolServer = server
        nettoolPort = port
    }

    override fun nettoolSetServer(server: String?, port: String?) = nettoolInit(server, port)

    override fun nettoolStart() {
        // Starting clears any earlier stop time.
        nettoolStartedAt = System.currentTimeMillis()
        nettoolStoppedAt = 0
    }

    override fun nettoolStop() {
        nettoolStoppedAt = System.currentTimeMillis()
    }

    override fun nettoolSetDiskDir(path: String?) = engine.setOption("nettool.dir", path)

    override fun nettoolSetLogPath(path: String?) {
        nettoolLog = path
    }

    override fun nettoolUninit() {
        nettoolServer = null
        nettoolPort = null
        nettoolStartedAt = 0
        nettoolStoppedAt = 0
    }

    /**
     * The port is parsed here: "8080" gives 8080, and a null or non-numeric port gives 0.
     */
    override fun nettoolGetReport(): String = engine.getNetworkReport(nettoolServer, nettoolPort?.toIntOrNull() ?: 0)

    override fun release() {
        // The listener is removed before the engine is released, so no callback reaches this
        // object during or after teardown.
        engine.removeEventListener(listener)
        engine.release()
    }
}
