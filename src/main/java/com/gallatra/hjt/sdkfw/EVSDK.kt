/*
 * EVSDK is a process-wide singleton that sets up the app and then exposes one combined call and
 * messaging facade. init(application) runs Koin, logging, router setup and activity tracking, and
 * must come first: the lateinit application and the Koin-provided Context are both read later.
 * initPrivacy() is meant for after privacy consent. It forces the lazy appService, binds the audio
 * service and creates the float-window notification channel. appService is a CoreService built
 * from two services found through ARouter; each call it receives goes to one of them, and a few go
 * to both.
 */
package com.gallatra.hjt.sdkfw

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.media.projection.MediaProjection
import android.os.Build
import android.os.Handler
import android.view.Display
import android.view.SurfaceView
import com.alibaba.android.arouter.launcher.ARouter
import com.gallatra.hjt.R
import com.gallatra.hjt.initKoin
import com.gallatra.hjt.model.ChatRangeOption
import com.gallatra.hjt.model.ChatSettingsOption
import com.gallatra.hjt.model.ConferenceMessageRole
import com.gallatra.hjt.model.LoginMobileParams
import com.gallatra.hjt.model.LoginParams
import com.gallatra.hjt.model.PageInfo
import com.gallatra.hjt.model.ServerInfo
import com.gallatra.hjt.model.StreamType
import com.gallatra.hjt.sdk.AudioController
import com.gallatra.hjt.sdkfw.service.IEmCoreService
import com.gallatra.hjt.sdkfw.service.IEvCoreService
import com.gallatra.hjt.whiteboard.event.WbType
import em.common.EMEngine
import ev.common.EVCommon
import ev.engine.SVEngine
import java.util.ArrayList
import kotlin.jvm.JvmStatic
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import v3.Logger2

/**
 * The constructor is private, so the only EVSDK is the one the companion creates lazily. All
 * callers share its lateinit application, its activity recorder and its single CoreService.
 */
class EVSDK private constructor() : KoinComponent {
    /**
     * This is assigned only at the end of init(), after the Koin, logger, router and lifecycle
     * steps. If any of those steps throws, or init() is never called, initPrivacy() and
     * setSdkLogPrint() fail with UninitializedPropertyAccessException.
     */
    private lateinit var application: Application
    /**
     * Without the JvmName, the generated getter would be named getAppService and clash with the
     * explicit getAppService() below. The default lazy is synchronized, so startAppService() runs
     * at most once on success. If it throws, nothing is cached and the next access tries the
     * ARouter lookups again.
     */
    @get:JvmName("appService")
    val appService: CoreService by lazy { startAppService() }

    /** Callers use both forms: appService (Kotlin property) and getAppService(). */
    fun getAppService(): CoreService = appService
    /**
     * This is created on first use. init() registers it for activity lifecycle callbacks, and it
     * then answers isInLoginPage(), isCalling() and top-activity queries. Before init(), it exists
     * but has recorded no activities.
     */
    private val activityRecorder: ActivityRecorder by lazy { ActivityRecorder() }

    companion object {
        /**
         * As with appService, the JvmName keeps this getter from clashing with getInstance(). Java
         * callers see instance() and getInstance(), and both return the same object.
         */
        @get:JvmName("instance")
        val instance: EVSDK by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            EVSDK()
        }

        /** Callers use both forms, EVSDK.instance and EVSDK.getInstance() (Kotlin and Java). */
        @JvmStatic
        fun getInstance(): EVSDK = instance
    }

    /**
     * The order matters. Koin is started first because initPrivacy() later resolves Context
     * through get<Context>(). Logging and the router come next, so appService's ARouter lookups
     * only happen after init() has run.
     */
    fun init(application: Application) {
        // 初始化依赖注入
        application.initKoin()
        // 初始化日志
        application.initLogger()
        application.initRouterManager()
        // Lifecycle callbacks are registered here, so only activities created after init() are
        // tracked. Call init() from Application.onCreate so the first activity is seen.
        activityRecorder.registerActivityLifecycleCallbacks(application)
        this.application = application
    }

    /**
     * 这里会启动开启视讯通话的服务，该方法需在隐私条款同意后再调用
     */
    fun initPrivacy() {
        // This bare property read triggers the lazy initializer. The ARouter lookups and
        // CoreService construction happen here, not in init(), which is why this method must wait
        // for privacy consent.
        appService
        Logger2.log("startAppService in EvSDK @initPrivacy")
        // memoryClass and largeMemoryClass are reported in megabytes, so a device might log "max
        // heap size=256M, larger heap size=512M". Nothing else uses the values; they are only
        // logged.
        val am: ActivityManager =
            this.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        Logger2.log("max heap size=${am.memoryClass}M, larger heap size=${am.largeMemoryClass}M")
        // This binds the audio controller service. The isBound() check inside means calling
        // initPrivacy() more than once does not bind twice.
        bindMediaInfoService()
        // The Context comes from Koin, not from the stored application field. It is only available
        // because init() ran initKoin() first.
        floatWindowNotificationChannel(get<Context>())
    }

    /**
     * This is forwarded to the openLog extension on the stored Application, so it needs init() to
     * have run.
     */
    fun setSdkLogPrint(open: Boolean) {
        application.openLog(open)
    }

    /**
     * The answer reflects only activities the recorder has seen since init() registered it.
     */
    fun isInLoginPage(): Boolean {
        return activityRecorder.isInLoginPage()
    }

    /**
     * This delegates to the recorder, which judges the call state from the activities it has seen.
     */
    fun isCalling() = activityRecorder.isCalling()

    fun topActivity(): Activity? {
        return getTopActivity()
    }

    /**
     * This finishes the activity the recorder currently holds as top. It does nothing when there
     * is none, for example before init() or after every activity is destroyed.
     */
    fun finishTopActivity() {
        activityRecorder.topActivity?.finish()
    }

    /**
     * NotificationChannel exists only from API 26 (O), so on older devices the method does nothing
     * and notifications use per-notification settings. Re-running it submits the same channel id
     * again, which Android treats as the existing channel.
     */
    private fun floatWindowNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //获取通知管理器
            val notifyManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Despite its name, builder is the channel itself. The id "floatNotification" is
            // fixed, while the user-visible name comes from a string resource. High importance,
            // combined with no sound and no vibration below, lets the notification show
            // prominently without noise.
            val builder: NotificationChannel = NotificationChannel(
                "floatNotification",
                context.getString(R.string.sdkfw_float_window_notification_id),
                NotificationManager.IMPORTANCE_HIGH
            )
            //静音
            builder.setSound(null, null)
            //关闭震动开关
            builder.enableVibration(false)
            notifyManager.createNotificationChannel(builder)
        }
    }

    /**
     * This is the same lookup as topActivity(), kept private for internal use.
     */
    private fun getTopActivity(): Activity? {
        return activityRecorder.topActivity
    }

    /**
     * Both services are resolved by interface type through ARouter. Either lookup returns null
     * when no implementation is registered for that interface.
     */
    private fun startAppService(): CoreService {
        Logger2.log("startAppService in EvSDK")
        val videoService: IEvCoreService? =
            ARouter.getInstance().navigation(IEvCoreService::class.java)
        val messageService: IEmCoreService? =
            ARouter.getInstance().navigation(IEmCoreService::class.java)
        // The message service receives the video service reference before the facade wraps them,
        // so its own logic can reach call features. The argument may still be null at this point.
        messageService?.setIEvService(videoService)
        // If either lookup returned null, !! throws NullPointerException here. By then
        // setIEvService may already have run on a non-null message service.
        return CoreService(videoService!!, messageService!!)
    }

    /**
     * This is internal, so other classes in the module can request the binding too. The isBound()
     * guard makes repeated calls harmless.
     */
    internal fun bindMediaInfoService() {
        if (!AudioController.isBound()) {
            Logger2.log("Start bindAppService -AudioManagerInfo")
            AudioController.getInstance().bindService()
        }
    }

    /**
     * CoreService implements both service interfaces by delegation. Each override passes its
     * arguments and return value through unchanged to one wrapped service. The exceptions are
     * init, releaseSdk and setConfDisplayName, which call the video service first and then the
     * message service.
     */
    class CoreService(
        private val videoService: IEvCoreService,
        private val messageService: IEmCoreService
    ) : IEvCoreService, IEmCoreService {

        /**
         * Account and login operations, such as password, WeChat, third-party, session and phone
         * login, go to videoService.
         */
        override fun loginInThread(params: LoginParams?) {
            videoService.loginInThread(params)
        }

        override fun loginWithWeChat(authorizationCode: String?) {
            videoService.loginWithWeChat(authorizationCode)
        }

        override fun loginWithThirdParty(
            location: String, port: String, isHttp: Boolean,
            thirdParty: String, appId: String, authorizationCode: String
        ) {
            videoService.loginWithThirdParty(
                location,
                port,
                isHttp,
                thirdParty,
                appId,
                authorizationCode
            )
        }

        override fun loginWithSession(params: LoginMobileParams?) {
            videoService.loginWithSession(params)
        }

        override fun loginWithPhoneNumber(params: LoginMobileParams?) {
            videoService.loginWithPhoneNumber(params)
        }

        override fun loginInLoop() {
            videoService.loginInLoop()
        }

        override fun logout() {
            videoService.logout()
        }

        override fun unbindWechat(): Int {
            return videoService.unbindWechat()
        }

        override fun boundWechat(appId: String?, authorizationCode: String?): Int {
            return videoService.boundWechat(appId, authorizationCode)
        }

        /**
         * The chat and IM operations from here through emSdkLog go to messageService, including
         * message sending, group history, unread counts and IM login state.
         */
        override fun changUserName(name: String?) {
            messageService.changUserName(name)
        }

        override fun sendMessage(id: String?, content: String?): String {
            return messageService.sendMessage(id, content)
        }

        /**
         * seq and length are passed straight to the message service. The result may be null, and
         * callers must handle that.
         */
        override fun getGroupChatMessage(groupId: String?, seq: Int, length: Int): ArrayList<EMEngine.EMMessageBody>? {
            return messageService.getGroupChatMessage(groupId, seq, length)
        }

        override fun getGroupChatMemberList(conversationId: String?): ArrayList<EMEngine.EMGroupMemberInfo> {
            return messageService.getGroupChatMemberList(conversationId)
        }

        override fun getUnreadMessage(groupId: String?): Int {
            return messageService.getUnreadMessage(groupId)
        }

        override fun joinGroupChat() {
            messageService.joinGroupChat()
        }

        /**
         * The uId argument and the null result pass through unchanged.
         */
        override fun getConverSationMessageById(groupID: String?, uId: Int): EMEngine.EMMessageBody? {
            return messageService.getConverSationMessageById(groupID, uId)
        }

        override fun startRefreshing() {
            messageService.startRefreshing()
        }

        override fun sendMessageToAllPanelists(id: String?, content: String?): String {
            return messageService.sendMessageToAllPanelists(id, content)
        }

        override fun getConversationLastMessage(groupId: String?): EMEngine.EMMessageBody? {
            return messageService.getConversationLastMessage(groupId)
        }

        override val imUserInfo: EMEngine.EMUserInfo
            get() = messageService.imUserInfo

        override fun logoutIm() {
            messageService.logoutIm()
        }

        override fun changeUserRole(role: ConferenceMessageRole) {
            messageService.changeUserRole(role)
        }

        override fun anonymousLoginIM(address: String?) {
            messageService.anonymousLoginIM(address)
        }

        override val emSdkLog: String
            get() = messageService.emSdkLog

        /**
         * From here, routing switches back to videoService for profile, password policy, paging
         * and virtual background calls.
         */
        override fun getUserInfo() {
            videoService.getUserInfo()
        }

        override fun userRename(newName: String?) {
            videoService.userRename(newName)
        }

        override fun updatePassword(oldPassword: String?, newPassword: String?) {
            videoService.updatePassword(oldPassword, newPassword)
        }

        override fun getVerificationCode(
            server: String?,
            phoneNumber: String?,
            port: String?
        ): String {
            return videoService.getVerificationCode(server, phoneNumber, port)
        }

        override fun getTwoFactorAuthCode(
            verificationType: String?,
            index: Int
        ) {
            videoService.getTwoFactorAuthCode(verificationType, index)
        }

        override fun loginWithTwoFactorAuthCode(
            authorizationCode: String?,
            verificationType: String?,
            index: Int
        ) {
            videoService.loginWithTwoFactorAuthCode(authorizationCode, verificationType, index)
        }

        override val passwordPolicy: EVCommon.EVPasswordPolicy
            get() = videoService.passwordPolicy

        override fun validatePassword(pwd: String?): String {
            return videoService.validatePassword(pwd)
        }

        override fun uploadAvatar(filePath: String?) {
            videoService.uploadAvatar(filePath)
        }

        override fun setPage(pageNumber: Int): Int {
            return videoService.setPage(pageNumber)
        }

        override val pageInfo: PageInfo
            get() = videoService.pageInfo

        override fun isVirtualBgEnabled(): Boolean = videoService.isVirtualBgEnabled()

        override fun enableVirtualBackground(resPath: String?): Int {
            return videoService.enableVirtualBackground(resPath)
        }

        override fun updateUserImage(imagePath: String?) {
            videoService.updateUserImage(imagePath)
        }

        /**
         * The video service is released before the message service, and both are released on every
         * call to this method.
         */
        override fun releaseSdk() {
            videoService.releaseSdk()
            messageService.releaseSdk()
        }

        /**
         * This forwards only to messageService, the same link startAppService() set up with the
         * looked-up video service.
         */
        override fun setIEvService(service: IEvCoreService?) {
            messageService.setIEvService(service)
        }

        /**
         * Both services store the conference display name, so a rename appears in calls and in
         * chat.
         */
        override fun setConfDisplayName(displayName: String?) {
            videoService.setConfDisplayName(displayName)
            messageService.setConfDisplayName(displayName)
        }

        /**
         * Starting and stopping the media statistics loop touches only videoService; the two calls
         * are expected as a pair.
         */
        override fun startMediaStaticsLoop() {
            videoService.startMediaStaticsLoop()
        }

        override fun stopMediaStaticsLoop() {
            videoService.stopMediaStaticsLoop()
        }

        override val isMeetingHost: Boolean
            get() = videoService.isMeetingHost

        override fun requestConferenceHost(apply: Boolean): Int {
            return videoService.requestConferenceHost(apply)
        }

        override fun feedbackFiles(path: List<String>?, contact: String?, description: String?) {
            videoService.feedbackFiles(path, contact, description)
        }

        override fun getImageUrl(userId: String?): SVEngine.ContactInfo {
            return videoService.getImageUrl(userId)
        }

        /**
         * The nettool methods all go to videoService. A typical sequence is nettoolInit,
         * nettoolSetServerInfo, nettoolTestStart, nettoolTestStop, nettoolGetReport and finally
         * nettoolUninit.
         */
        override fun nettoolSetLogPath(path: String?) {
            videoService.nettoolSetLogPath(path)
        }

        override fun nettoolInit(server: String, port: String) {
            videoService.nettoolInit(server, port)
        }

        override fun nettoolUninit() {
            videoService.nettoolUninit()
        }

        override fun nettoolSetServerInfo(server: String?, port: String?) {
            videoService.nettoolSetServerInfo(server, port)
        }

        override fun nettoolGetReport(): String {
            return videoService.nettoolGetReport()
        }

        override fun nettoolTestStart() {
            videoService.nettoolTestStart()
        }

        override fun nettoolTestStop() {
            videoService.nettoolTestStop()
        }

        /**
         * These chat range and settings options are read from the video service, not the message
         * service, even though they concern chat.
         */
        override val inConfChatOptions: ChatRangeOption
            get() = videoService.inConfChatOptions
        override val inConfChatAttendeeOptions: ChatRangeOption
            get() = videoService.inConfChatAttendeeOptions
        override val confChatRangeOption: ChatSettingsOption
            get() = videoService.confChatRangeOption

        override fun setExtendMinutes(minutes: Int) {
            videoService.setExtendMinutes(minutes)
        }

        override fun setConferenceSecurity(option: String, enable: Boolean) {
            videoService.setConferenceSecurity(option, enable)
        }

        /**
         * This is a suspend function: it suspends in the caller's coroutine for as long as the
         * video service's own implementation does.
         */
        override suspend fun getConfChatRangeOptionAsync(): ChatSettingsOption {
            return videoService.getConfChatRangeOptionAsync()
        }

        /**
         * The call setup methods that follow, for p2p, random, anonymous and normal calls, all go
         * to videoService.
         */
        override fun p2pMakeCall(number: String?, password: String?, name: String?) {
            videoService.p2pMakeCall(number, password, name)
        }

        override fun makeRandomCall(randomNumber: String?, conferenceTitle: String?) {
            videoService.makeRandomCall(randomNumber, conferenceTitle)
        }

        override fun setAttendanceCheckIn(attendanceId: String?) {
            videoService.setAttendanceCheckIn(attendanceId)
        }

        override fun anonymousMakeCall() {
            videoService.anonymousMakeCall()
        }

        override fun setInConfChatOptions(option: ChatSettingsOption) {
            videoService.setInConfChatOptions(option)
        }

        /**
         * The same Context is passed to both services, video first. A null Context reaches both
         * unchanged.
         */
        override fun init(context: Context?) {
            videoService.init(context)
            messageService.init(context)
        }

        override fun setUserInLogin(userInLogin: Boolean) {
            videoService.setUserInLogin(userInLogin)
        }

        /**
         * This three-argument overload carries no display name. The four-argument version further
         * down forwards one as well.
         */
        override fun makeCall(number: String?, password: String?, isP2pCall: Boolean) {
            videoService.makeCall(number, password, isP2pCall)
        }

        override fun answerCall(number: String?, password: String?) {
            videoService.answerCall(number, password)
        }

        override fun incomingCallEnd(number: String?) {
            videoService.incomingCallEnd(number)
        }

        override fun onTerminateMeeting() {
            videoService.onTerminateMeeting()
        }

        override fun callEnd() {
            videoService.callEnd()
        }

        /**
         * Secure mode is set separately for each engine. setEvEnableSecure reaches only the video
         * service, and setEmEnableSecure only the message service.
         */
        override fun setEvEnableSecure(enable: Boolean) {
            videoService.setEvEnableSecure(enable)
        }

        override fun setEmEnableSecure(enable: Boolean) {
            messageService.setEmEnableSecure(enable)
        }

        override fun enableSpeaker(speaker: Boolean) {
            videoService.enableSpeaker(speaker)
        }

        /**
         * conferenceInfo is nullable, while conferenceSharingInfo below is not. Both are read
         * fresh from the video service on every access.
         */
        override val conferenceInfo: EVCommon.EVConferenceInfo?
            get() = videoService.conferenceInfo
        override val conferenceSharingInfo: EVCommon.EVConferenceSharingInfo
            get() = videoService.conferenceSharingInfo

        override fun setNetworkType(type: Int) {
            videoService.setNetworkType(type)
        }

        /**
         * The whiteboard enable and send calls forward the WbType values to the video service
         * unchanged.
         */
        override fun enableInterActiveWhiteBoard() {
            videoService.enableInterActiveWhiteBoard()
        }

        override fun sendWhiteBoard(type: WbType) {
            videoService.sendWhiteBoard(type)
        }

        override fun enableWhiteBoard(list: List<WbType>) {
            videoService.enableWhiteBoard(list)
        }

        /**
         * The camera, layout, audio and rendering controls from here to muteMic all go to
         * videoService, with no state kept in this facade.
         */
        override fun switchCamera() {
            videoService.switchCamera()
        }

        override fun isUsingFrontCamera(): Boolean {
            return videoService.isUsingFrontCamera()
        }


        override fun setVideoMode(mode: Boolean): Boolean {
            return videoService.setVideoMode(mode)
        }

        override fun setLayoutMode(mode: Int) {
            videoService.setLayoutMode(mode)
        }

        override fun setDiskfileDir(path: String) {
            videoService.setDiskfileDir(path)
        }

        override fun enableVideo(enable: Boolean) {
            videoService.enableVideo(enable)
        }

        override fun enableHighFPS(enable: Boolean) {
            videoService.enableHighFPS(enable)
        }

        override fun enableHowlingSuppression(enable: Boolean) {
            videoService.enableHowlingSuppression(enable)
        }

        override fun stopShare() {
            videoService.stopShare()
        }

        override fun resetAudio() {
            videoService.resetAudio()
        }

        override fun setFrontCamera() {
            videoService.setFrontCamera()
        }

        override fun hardwareDecoding(isHardwareDecoding: Boolean) {
            videoService.hardwareDecoding(isHardwareDecoding)
        }

        override fun audioInterruption(interrupt: Boolean) {
            videoService.audioInterruption(interrupt)
        }

        override fun setCallWith1080p(enable: Boolean) {
            videoService.setCallWith1080p(enable)
        }

        override fun phoneStateChange(isPhoneChang: Boolean) {
            videoService.phoneStateChange(isPhoneChang)
        }

        /**
         * The SurfaceView reference is handed over as-is, so the caller still owns the view's
         * lifecycle.
         */
        override fun setContentViewToSdk(surfaceView: SurfaceView?) {
            videoService.setContentViewToSdk(surfaceView)
        }

        /**
         * The Bitmap is passed along without copying in this facade, so it must stay valid for as
         * long as the service uses it.
         */
        override fun setScreenCapture(bitmap: Bitmap?) {
            videoService.setScreenCapture(bitmap)
        }

        override fun setMaxRecvVideo(maxRecvVideo: Boolean) {
            videoService.setMaxRecvVideo(maxRecvVideo)
        }

        override fun setDirection(direction: Boolean) {
            videoService.setDirection(direction)
        }

        override fun reloadHardware() {
            videoService.reloadHardware()
        }

        override fun setNoiseSuppressionLevel(level: Int) {
            videoService.setNoiseSuppressionLevel(level)
        }

        override fun requestHandUp() {
            videoService.requestHandUp()
        }

        override fun networkQuality() {
            videoService.networkQuality()
        }

        override fun remoteMuted(): Boolean {
            return videoService.remoteMuted()
        }

        override fun repaintVideo() {
            videoService.repaintVideo()
        }

        override fun releaseVision() {
            videoService.releaseVision()
        }

        override fun enableContentAudio(openAudio: Boolean) {
            videoService.enableContentAudio(openAudio)
        }

        override fun cameraDirection(direction: Int) {
            videoService.cameraDirection(direction)
        }

        override fun micEnabled(): Boolean {
            return videoService.micEnabled()
        }

        override fun cameraEnabled(): Boolean {
            return videoService.cameraEnabled()
        }

        override fun muteMic(mute: Boolean) {
            videoService.muteMic(mute)
        }

        override fun obtainLogPath(): String {
            return videoService.obtainLogPath()
        }

        /**
         * diagString and diagInfo are both read on every access, and diagInfo may be null.
         */
        override val diagString: String
            get() = videoService.diagString

        override val diagInfo: EVCommon.EVDiag?
            get() = videoService.diagInfo

        override val showWeChat: Boolean
            get() = videoService.showWeChat
        override val svcRegisterState: EVCommon.EvRegisterState
            get() = videoService.svcRegisterState
        override val displayName: String
            get() = videoService.displayName
        override fun isStatsEncrypted(): Boolean = videoService.isStatsEncrypted()

        /**
         * The audio frame buffer, channel, rate and readn are forwarded unchanged. No length check
         * against the buffer happens in this facade.
         */
        override fun allocateFrame(channel: Int, rate: Int, value: ByteArray?, readn: Int) {
            videoService.allocateFrame(channel, rate, value, readn)
        }

        override fun mirrorLocal(mirror: Boolean) {
            videoService.mirrorLocal(mirror)
        }

        /**
         * This is another suspend pass-through that completes when the video service's
         * getCameraAsync does.
         */
        override suspend fun getCameraAsync(): Boolean {
            return videoService.getCameraAsync()
        }

        override fun focusLogout(msg: String?) {
            videoService.focusLogout(msg)
        }

        override fun setLocate(isCn: Boolean) {
            videoService.setLocate(isCn)
        }

        override fun setImUserId(userId: String?) {
            videoService.setImUserId(userId)
        }

        /**
         * The server list request is made by the video service with the given location server and
         * port. The returned list is passed back untouched.
         */
        override fun getServerList(locationServer: String, port: String): List<ServerInfo> {
            return videoService.getServerList(locationServer, port)
        }

        /**
         * This overload adds displayName on top of the three-argument makeCall.
         */
        override fun makeCall(
            number: String?,
            password: String?,
            isP2pCall: Boolean,
            displayName: String?
        ) {
            videoService.makeCall(number, password, isP2pCall, displayName)
        }

        /**
         * The MediaProjection, Display and Handler all come from the caller and go straight to the
         * video service to start screen sharing.
         */
        override fun startScreenShare(
            context: Context?,
            smediaProjection: MediaProjection?,
            display: Display?,
            mhandler: Handler?
        ) {
            videoService.startScreenShare(context, smediaProjection, display, mhandler)
        }

        /**
         * This takes an untyped array of remote views and passes it through without checking
         * element types.
         */
        override fun setRemoteViewToSdk(surfaceView: Array<Any>?) {
            videoService.setRemoteViewToSdk(surfaceView)
        }

        override fun setPreviewToSdk(surfaceView: SurfaceView?) {
            videoService.setPreviewToSdk(surfaceView)
        }

        override fun setLocalViewToSdk(surfaceView: SurfaceView?) {
            videoService.setLocalViewToSdk(surfaceView)
        }

        override fun setLocalPreviewViewToSdk(surfaceView: SurfaceView?) {
            videoService.setLocalPreviewViewToSdk(surfaceView)
        }

        /**
         * The zoom factor and centre coordinates cx and cy go to the video service for the chosen
         * stream type. Any range checks happen there, not here.
         */
        override fun zoomVideoByStreamType(
            type: StreamType,
            factor: Float,
            cx: Float,
            cy: Float
        ) {
            videoService.zoomVideoByStreamType(type, factor, cx, cy)
        }
    }

}
