/*
 * Routes the app's calls into the conferencing SDK and turns some SDK events into UI and audio
 * actions. init must run first: it stores the context, starts binding AppService, creates the
 * EvSdkManagerImpl and an SdkHandler on a new "SdkHandlerThread", queues message 10001 and
 * registers with EventBus. Most commands are packed into an android.os.Message (a `what` code plus
 * arg1, arg2, obj or a Bundle) or a posted lambda, so they run one at a time on that thread in the
 * order they were sent. Getters and a few actions call evSdkManager directly on the caller's
 * thread. The ServiceConnection keeps appService current and rebinds when the service disconnects.
 */
package com.gallatra.hjt.sdkfw.service

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.projection.MediaProjection
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.view.Display
import android.view.SurfaceView

import com.alibaba.android.arouter.facade.annotation.Route
import com.gallatra.hjt.cache.AudioSettingsCache
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.call.CallIncomingActivity
import com.gallatra.hjt.constant.enumtype.CallState
import com.gallatra.hjt.event.CallEvent
import com.gallatra.hjt.event.LoginResultEvent
import com.gallatra.hjt.login.Login
import com.gallatra.hjt.model.ChatRangeOption
import com.gallatra.hjt.model.ChatSettingsOption
import com.gallatra.hjt.model.LoginMobileParams
import com.gallatra.hjt.model.LoginParams
import com.gallatra.hjt.model.PageInfo
import com.gallatra.hjt.model.ServerInfo
import com.gallatra.hjt.model.StreamType
import com.gallatra.hjt.sdk.AudioController
import com.gallatra.hjt.sdk.EvSdkManager
import com.gallatra.hjt.sdk.EvSdkManagerImpl
import com.gallatra.hjt.sdk.MakeCallParam
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.sdkfw.GlobalCache
import com.gallatra.hjt.service.AppService
import com.gallatra.hjt.service.NewSurfaceTask
import com.gallatra.hjt.service.SdkHandler
import com.gallatra.hjt.whiteboard.event.WbType
import com.gallatra.module_router.RouteManager

import ev.common.EVCommon
import ev.engine.SVEngine

import kotlin.jvm.Volatile

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.newSingleThreadContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.EventBus
import v3.Logger2

@Route(path = "/core_service/ev")
class EvCoreService : IEvCoreService {
    /**
     * Set only by init. Because it is lateinit, unbindService and the RING branch of
     * onCallStateEvent throw UninitializedPropertyAccessException if init has not run or got a
     * null context.
     */
    private lateinit var ctx: Context
    /**
     * Created lazily on first use. Only getCameraAsync and getConfChatRangeOptionAsync use it, to
     * run blocking SDK getters on the IO dispatcher while the caller suspends.
     */
    private val evScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO + CoroutineName("EvCoreService_Scope")) }
    /**
     * Single-thread dispatcher. Every bind attempt from bindAppService runs on this thread, so two
     * attempts never check appService at the same moment.
     */
    private val serviceConnectScope: ExecutorCoroutineDispatcher by lazy { newSingleThreadContext("EvCoreService-connect") }

    /**
     * Volatile because it is written by the connection callbacks and read from the connect thread.
     * It is null before the first connection and after each disconnect.
     */
    @Volatile
    var appService: AppService? = null
    /**
     * True from the moment a bind is requested, whatever bindService returns. unbindService checks
     * it so that unbindService is called at most once per request.
     */
    @Volatile
    private var serviceBound = false
    /**
     * One shared instance, because unbindService must receive the same ServiceConnection object
     * that bindService was given.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Logger2.d("Bind AppService: onServiceConnected")
            // Assumes the binder is an AppService.LocalBinder. Any other binder throws
            // ClassCastException here.
            appService = (service as AppService.LocalBinder).getService()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Logger2.d("Bind AppService: onServiceDisconnected")
            // Clears the reference before rebinding. Otherwise the null checks in bindAppService
            // would skip the new bind.
            appService = null
            bindAppService()
        }
    }

    private fun bindAppService() {
        // The first check avoids queueing work when already connected. The check inside the lambda
        // runs again on the connect thread, because a connection may have arrived while the task
        // waited.
        if (appService == null) {
            serviceConnectScope.dispatch(Dispatchers.Default) {
                if (appService == null) {
                    Logger2.d("Bind AppService execute -> : ${Thread.currentThread()}")
                    val context = GlobalCache.context
                    val evApplication = Intent(context, AppService::class.java)
                    // The MIME type is part of the Intent's identity under Intent.filterEquals, so
                    // a bind with any other type would not match this one.
                    evApplication.type = "main"
                    context.bindService(
                        evApplication,
                        connection,
                        Context.BIND_AUTO_CREATE or Context.BIND_ABOVE_CLIENT
                    )
                    // Set even when bindService returns false, so a later unbindService still
                    // calls unbindService on the connection.
                    serviceBound = true
                }
            }
        }
    }

    /**
     * Reads ctx, so init must have run first. Unbinds whenever a bind has been requested on the
     * connection.
     */
    private fun unbindService() {
        Logger2.d("UnBind AppService execute -> : ${Thread.currentThread()}")
        // Reading ctx here throws if init never ran. This happens before serviceBound is checked.
        val context = ctx
        if (serviceBound) {
            serviceBound = false
            context.unbindService(connection)
        }
    }


    var isHeadsetBroadCastRegistered = false
    lateinit var evSdkManager: EvSdkManager

    /**
     * Set by setUserInLogin and cleared by logout. It is read only in onLoginResultEvent, where it
     * decides whether an anonymous login failure is logged.
     */
    private var userInLogin = false
    /**
     * The queue for every deferred SDK call. It is lateinit, so any queuing method called before
     * init throws.
     */
    private lateinit var mSdkHandler: SdkHandler

    override fun init(context: Context?) {
        // A null context makes init a no-op. ctx, evSdkManager and mSdkHandler then stay
        // uninitialised.
        context?.apply {
            Logger2.d("--> EvCoreService init <--")
            this@EvCoreService.ctx = this
            // Binding finishes asynchronously, so appService can still be null after init returns.
            bindAppService()
            evSdkManager = EvSdkManagerImpl()

            // The thread is started before the handler is built because a HandlerThread has a
            // Looper only once it has started.
            val handlerThread = HandlerThread("SdkHandlerThread")
            handlerThread.start()

            mSdkHandler = SdkHandler(handlerThread, evSdkManager)
            // The delay is 200 ms, so message 10001 reaches the SDK thread after anything sent
            // without delay in that window.
            mSdkHandler.sendEmptyMessageDelayed(10001, 200)
            // Registering the same subscriber twice makes EventBus throw, so init must be called
            // only once per instance.
            EventBus.getDefault().register(this@EvCoreService)
            Logger2.d("--> EvCoreService init finished  sdk threadId <--" + handlerThread.threadId)
        }
    }

    override fun allocateFrame(channel: Int, rate: Int, value: ByteArray?, readn: Int) {
        // Runs on the caller's thread and is not queued, unlike most commands here.
        evSdkManager.allocateFrame(channel, rate, value, readn)
    }

    override fun logout() {
        // Order: clear the flag, remove pending 20004 messages, then queue 20002. Any command
        // queued earlier still runs before the logout message.
        userInLogin = false
        loginInLoop()
        mSdkHandler.sendEmptyMessage(20002)
    }

    override fun loginInLoop() {
        // Only removes queued 20004 messages. It queues nothing.
        mSdkHandler.removeMessages(20004)
    }

    override fun loginInThread(params: LoginParams?) {
        // The message has no target, so it goes out with sendMessage. Reading msg.data creates an
        // empty Bundle, and the params are stored under the DATA key.
        val msg = Message.obtain()
        msg.what = 20001
        val data = msg.data
        data.putParcelable("com.gallatra.hjt.Keys.DATA", params)
        msg.data = data
        mSdkHandler.sendMessage(msg)
    }

    override fun loginWithWeChat(authorizationCode: String?) {
        // Message.obtain(handler) sets the target, which sendToTarget needs. The code is passed in
        // obj, not in a Bundle.
        Message.obtain(mSdkHandler).apply {
            what = 20014
            obj = authorizationCode
        }.sendToTarget()
    }

    override fun loginWithTwoFactorAuthCode(
        authorizationCode: String?,
        verificationType: String?,
        index: Int
    ) {
        val msg = Message.obtain()
        // The code 2023 has four digits. The Bundle keys "authorization_code", "verification_type"
        // and "index" are the contract with whoever reads message 2023.
        msg.what = 2023
        val bundle = Bundle()
        bundle.putString("authorization_code", authorizationCode)
        bundle.putString("verification_type", verificationType)
        bundle.putInt("index", index)
        msg.data = bundle
        mSdkHandler.sendMessage(msg)
    }

    override fun loginWithThirdParty(
        location: String,
        port: String,
        isHttp: Boolean,
        thirdParty: String,
        appId: String,
        authorizationCode: String
    ) {
        // Both calls run in one task on the SDK thread, so enableSecure(isHttp) is applied before
        // loginThirdParty starts. isHttp is passed to enableSecure unchanged.
        mSdkHandler.post {
            evSdkManager.enableSecure(isHttp)
            evSdkManager.loginThirdParty(location, port, thirdParty, appId, authorizationCode)
        }
    }

    override val isMeetingHost: Boolean get() {
        // Like the other property getters, this queries the SDK synchronously on the caller's
        // thread.
        return evSdkManager.isMeetingHost()
    }

    override val passwordPolicy: EVCommon.EVPasswordPolicy get() {
        return evSdkManager.getPasswordPolicy()
    }

    override fun anonymousMakeCall() {
        // Removes pending 20005 messages before queueing, so repeated calls leave one queued. A
        // message already being handled is not affected.
        mSdkHandler.removeMessages(20005)
        mSdkHandler.apply {
            val msg = Message.obtain()
            msg.what = 20005
            sendMessage(msg)
        }
    }

    override fun getVerificationCode(
        server: String?,
        phoneNumber: String?,
        port: String?
    ): String {
        // Blocking call on the caller's thread. Its return value is handed back as is.
        return evSdkManager.getVerificationCode(server, phoneNumber, port)
    }

    override fun loginWithPhoneNumber(params: LoginMobileParams?) {
        val msg = Message.obtain()
        msg.what = 20012
        val bundle = Bundle()
        // The Bundle key DATA.MOBILE differs from the DATA.MOBILE_SESSION key used by
        // loginWithSession. The two codes, 20012 and 20013, read different keys.
        bundle.putParcelable("com.gallatra.hjt.Keys.DATA.MOBILE", params)
        msg.data = bundle
        mSdkHandler.sendMessage(msg)
    }

    override fun loginWithSession(params: LoginMobileParams?) {
        val msg = Message.obtain()
        msg.what = 20013
        val data = msg.data
        data.putParcelable("com.gallatra.hjt.Keys.DATA.MOBILE_SESSION", params)
        msg.data = data
        mSdkHandler.sendMessage(msg)
    }

    override fun getServerList(locationServer: String, port: String): List<ServerInfo> {
        Logger2.i("netTool getServerList$locationServer:$port")
        val serverList = evSdkManager.getServerList(locationServer, port)
        // The capacity of 10 is only an initial size. Each SDK entry becomes ServerInfo(address,
        // port), and an empty SDK list gives an empty result.
        val infos = ArrayList<ServerInfo>(10)
        for (i in serverList) {
            infos.add(ServerInfo(i.address, i.port))
        }
        return infos
    }

    override fun isUsingFrontCamera(): Boolean {
        return evSdkManager.isUsingFrontCamera()
    }

    override fun setLayoutMode(mode: Int) {
        //cache  the split view state
        when (mode) {
            // Only mode 2 caches split layout as true. For example, mode 2 stores true and mode 0
            // stores false, then the mode is sent as arg1 of 10022.
            2 -> {
                AudioSettingsCache.instance.setSplitLayout(true)
            }
            else -> AudioSettingsCache.instance.setSplitLayout(false)
        }
        // The cache is written before the message is queued. Readers of AudioSettingsCache see the
        // new value before the SDK thread applies it.
        mSdkHandler.sendMessage(mSdkHandler.obtainMessage(10022, mode, 0))
    }

    override fun makeCall(number: String?, password: String?, isP2pCall: Boolean) {
        // Passes null as displayName, so MakeCallParam keeps its own default name.
        makeCall(number, password, isP2pCall, null)
    }

    override fun makeCall(
        number: String?,
        password: String?,
        isP2pCall: Boolean,
        displayName: String?
    ) {
        val param = MakeCallParam()
        // callType 1 and signalType 2 are fixed. The number fills both uri and callNumber, and a
        // null password becomes "".
        param.callType = 1
        param.uri = number
        param.password = password ?: ""
        param.signalType = 2
        param.callNumber = number
        param.isP2pCall = isP2pCall
        // Set only when one is given, so null leaves the default from MakeCallParam.
        if (displayName != null) {
            param.displayName = displayName
        }
        val msg = Message.obtain()
        msg.what = 10011
        msg.data.putParcelable("com.gallatra.hjt.Keys.DATA", param)
        mSdkHandler.sendMessage(msg)
    }

    override fun setDirection(direction: Boolean) {
        Message.obtain().apply {
            what = 10034
            arg1 = if (direction) 1 else 0
        }.let {
            mSdkHandler.sendMessage(it)
        }
    }

    override fun reloadHardware() {
        mSdkHandler.sendEmptyMessage(10013)
    }

    override fun getUserInfo() {
        Message.obtain(mSdkHandler).apply {
            // The code 200010 has six digits, unlike the five-digit codes around it.
            what = 200010
        }.sendToTarget()
    }

    override fun setFrontCamera() {
        Logger2.d("setFrontCamera --")
        mSdkHandler.post {
            evSdkManager.setFrontCamera()
        }
    }

    override fun p2pMakeCall(number: String?, password: String?, name: String?) {
        // Unlike makeCall, callNumber is taken from name, isP2pCall is left at its default, and
        // the message code is 10030.
        val param = MakeCallParam()
        param.callType = 1
        param.uri = number
        param.password = password ?: ""
        param.signalType = 2
        param.callNumber = name
        val msg = Message.obtain()
        msg.what = 10030
        msg.data.putParcelable("com.gallatra.hjt.Keys.DATA", param)
        mSdkHandler.sendMessage(msg)
    }

    override fun answerCall(number: String?, password: String?) {
        // Builds the same fields as makeCall, without isP2pCall, and queues them under code 10010.
        val param = MakeCallParam()
        param.callType = 1
        param.uri = number
        param.password = password ?: ""
        param.signalType = 2
        param.callNumber = number
        val msg = Message.obtain()
        msg.what = 10010
        val data = msg.data
        data.putParcelable("com.gallatra.hjt.Keys.DATA", param)
        mSdkHandler.sendMessage(msg)
    }

    override fun networkQuality() {
        Message.obtain(mSdkHandler).apply {
            what = 20011
        }.sendToTarget()
    }

    override fun callEnd() {
        Logger2.d("callEnd()")
        mSdkHandler.sendEmptyMessage(10012)
    }

    override fun enableVideo(enable: Boolean) {
        Logger2.d("enableVideo $enable")
        val msg = Message.obtain()
        msg.what = 10024
        // Boolean flags travel as arg1 in the form 1 for true and 0 for false. The methods that
        // follow use the same form.
        msg.arg1 = if (enable) 1 else 0
        mSdkHandler.sendMessage(msg)
    }

    override fun muteMic(mute: Boolean) {
        val msg = Message.obtain()
        msg.what = 10020
        msg.arg1 = if (mute) 1 else 0
        mSdkHandler.sendMessage(msg)
    }

    override fun enableSpeaker(speaker: Boolean) {
        val msg = Message.obtain()
        msg.what = 10028
        msg.arg1 = if (speaker) 1 else 0
        mSdkHandler.sendMessage(msg)
    }

    override fun setContentViewToSdk(surfaceView: SurfaceView?) {
        // The surface is handed to the SDK inside the task when the SDK thread runs it, not at the
        // time of this call.
        mSdkHandler.post(object : NewSurfaceTask(surfaceView) {
            override fun injectSurface(surfaceView: SurfaceView?) {
                evSdkManager.setContentView(surfaceView)
            }
        })
    }

    override fun setRemoteViewToSdk(surfaceView: Array<Any>?) {
        // A null array counts as size 0. A null or empty array returns without queueing anything.
        val count = surfaceView?.size ?: 0
        Logger2.d("sdk setRemoteViewToSdk surface count: $count")
        if (count <= 0) {
            return
        }
        mSdkHandler.post {
            evSdkManager.setRemoteViews(surfaceView)
        }
    }

    override fun releaseVision() {
        // Direct call on the caller's thread. It is not ordered against queued SDK work.
        evSdkManager.releaseVisionResources()
    }

    override fun releaseSdk() {
        // The SDK is released before unbinding, and unbindService reads ctx, so init must have
        // run.
        evSdkManager.release()
        unbindService()
    }

    override fun setLocalPreviewViewToSdk(surfaceView: SurfaceView?) {
        mSdkHandler.post(object : NewSurfaceTask(surfaceView) {
            override fun injectSurface(surfaceView: SurfaceView?) {
                evSdkManager.setLocalPreviewView(surfaceView)
            }
        })
    }

    override fun getImageUrl(userId: String?): SVEngine.ContactInfo {
        return evSdkManager.getIMContactInfo(userId)
    }

    override fun setPreviewToSdk(surfaceView: SurfaceView?) {
        mSdkHandler.post(object : NewSurfaceTask(surfaceView) {
            override fun injectSurface(surfaceView: SurfaceView?) {
                evSdkManager.setPreview(surfaceView)
            }
        })
    }

    override fun setLocalViewToSdk(surfaceView: SurfaceView?) {
        mSdkHandler.post(object : NewSurfaceTask(surfaceView) {
            override fun injectSurface(surfaceView: SurfaceView?) {
                evSdkManager.setLocalView(surfaceView)
            }
        })
    }

    override fun repaintVideo() {
        mSdkHandler.obtainMessage(20031).sendToTarget()
    }

    override fun mirrorLocal(mirror: Boolean) {
        Logger2.i("mirror Local $mirror")
        Message.obtain(mSdkHandler).apply {
            what = 20029
            arg1 = if (mirror) 1 else 0
        }.sendToTarget()
    }

    override fun switchCamera() {
        Logger2.d("switchCamera()")
        mSdkHandler.sendEmptyMessage(10021)
    }

    override fun cameraEnabled(): Boolean {
        val enabled = evSdkManager.cameraEnabled()
        Logger2.d("cameraEnabled (block):$enabled")
        return enabled
    }

    override suspend fun getCameraAsync(): Boolean {
        // Gives the same result as cameraEnabled, but the SDK call runs on evScope's IO threads
        // while the caller suspends until await returns.
        return evScope.async {
            evSdkManager.cameraEnabled().apply { Logger2.d("cameraEnabled (async):$this") }
        }.await()
    }

    override fun micEnabled(): Boolean {
        return evSdkManager.micEnabled()
    }

    override fun remoteMuted(): Boolean {
        return evSdkManager.remoteMuted()
    }

    override fun startScreenShare(
        context: Context?,
        smediaProjection: MediaProjection?,
        display: Display?,
        mhandler: Handler?
    ) {
        // Direct call with all arguments passed through unchanged, including nulls.
        evSdkManager.startScreenShare(
            context,
            smediaProjection,
            display,
            mhandler
        )
    }

    override fun cameraDirection(direction: Int) {
        Logger2.d("camera Direction $direction")
        Message.obtain().apply {
            what = 10002
            arg1 = direction
        }.let {
            mSdkHandler.sendMessage(it)
        }
    }

    override fun hardwareDecoding(isHardwareDecoding: Boolean) {
        mSdkHandler.sendMessage(Message.obtain().apply {
            what = 10029
            arg1 = if (isHardwareDecoding) 1 else 0
        })
        // Queues 10029 and then 10037 with the same flag, so the SDK thread applies hardware
        // decoding first and the receive-video limit second.
        setMaxRecvVideo(isHardwareDecoding)
    }

    override fun phoneStateChange(isPhoneChang: Boolean) {
        Message.obtain().apply {
            what = 10027
            arg1 = if (isPhoneChang) 1 else 0
        }.let {
            mSdkHandler.sendMessage(it)
        }
    }

    override fun audioInterruption(interrupt: Boolean) {
        Logger2.d("audioInterruption $interrupt")
        Message.obtain().apply {
            what = 10046
            arg1 = if (interrupt) 1 else 0
        }.let {
            mSdkHandler.sendMessage(it)
        }
    }

    override val showWeChat: Boolean get() {
        return evSdkManager.isShowWeChat()
    }

    override fun boundWechat(appId: String?, authorizationCode: String?): Int {
        return evSdkManager.boundWechat(appId, authorizationCode)
    }

    override fun unbindWechat(): Int {
        return evSdkManager.unbindWechat()
    }

    override fun setMaxRecvVideo(maxRecvVideo: Boolean) {
        Message.obtain().apply {
            what = 10037
            arg1 = if (maxRecvVideo) 1 else 0
        }.let {
            mSdkHandler.sendMessage(it)
        }
    }

    override fun updateUserImage(imagePath: String?) {
        mSdkHandler.obtainMessage(10026, imagePath).sendToTarget()
    }

    override fun setScreenCapture(bitmap: Bitmap?) {
        // A null or recycled bitmap is only logged and never reaches the SDK.
        if (bitmap != null && !bitmap.isRecycled) {
            evSdkManager.setScreenCapture(bitmap)
        } else {
            Logger2.e("setScreenCapture bitmap is null or recycled")
        }
    }

    override fun stopShare() {
        Message.obtain(mSdkHandler).apply { what = 10033 }.sendToTarget()
    }

    override val pageInfo: PageInfo get() {
        // Copies the four paging fields into a new PageInfo. A null from the SDK gives a default
        // PageInfo() instead of null.
        val pageInfo = evSdkManager.getPageInfo()
        pageInfo?.let {
            return PageInfo(
                it.currentPage, it.pagesNumber,
                it.prevPageNumber, it.nextPageNumber
            )
        }
        return PageInfo()
    }

    override fun setPage(pageNumber: Int): Int {
        return evSdkManager.setPage(pageNumber)
    }

    override fun setUserInLogin(userInLogin: Boolean) {
        this.userInLogin = userInLogin
    }

    override fun enableInterActiveWhiteBoard() {
        // Sends a one-element list [INTERACTIVE] through enableWhiteBoard.
        val enable = mutableListOf<WbType>()
        enable.add(WbType.INTERACTIVE)
        enableWhiteBoard(enable)
    }

    override fun enableWhiteBoard(list: List<WbType>) {
        val enable = mutableListOf<EVCommon.EVWhiteBoardMode>()

        // Each WbType value is converted with fromInt on the caller's thread. Only
        // enableWhiteBoardMode runs on the SDK thread, and an empty list sends an empty list.
        for (i in list.indices) {
            enable.add(EVCommon.EVWhiteBoardMode.fromInt(list[i].value))
        }

        Logger2.d("enable white board mode $enable")
        mSdkHandler.post { evSdkManager.enableWhiteBoardMode(enable) }
    }

    override fun enableContentAudio(openAudio: Boolean) {
        val msg = Message.obtain()
        msg.what = 20025
        msg.arg1 = if (openAudio) 1 else 0
        mSdkHandler.sendMessage(msg)
    }

    override fun feedbackFiles(
        path: List<String>?,
        contact: String?,
        description: String?
    ) {
        val msg = Message.obtain()
        msg.what = 10038
        // The path list travels in obj. contact and description travel in the Bundle.
        msg.obj = path
        val bundle = Bundle()
        bundle.putString("contact", contact)
        bundle.putString("description", description)
        msg.data = bundle
        mSdkHandler.sendMessage(msg)
    }

    override fun uploadAvatar(filePath: String?) {
        Message.obtain(mSdkHandler).apply {
            what = 20006
            obj = filePath
        }.sendToTarget()
    }

    override val displayName: String get() {
        return evSdkManager.getDisplayName()
    }

    override fun userRename(newName: String?) {
        Message.obtain(mSdkHandler).apply {
            what = 20007
            obj = newName
        }.sendToTarget()
    }

    override fun updatePassword(oldPassword: String?, newPassword: String?) {
        val msg = Message.obtain()
        msg.what = 20008
        val bundle = Bundle()
        bundle.putString("oldPwd", oldPassword)
        bundle.putString("newPwd", newPassword)
        msg.data = bundle
        mSdkHandler.sendMessage(msg)
    }

    override fun validatePassword(pwd: String?): String {
        return evSdkManager.validatePassword(pwd)
    }

    override fun onTerminateMeeting() {
        mSdkHandler.sendEmptyMessage(10035)
    }

    override fun enableHighFPS(enable: Boolean) {
        Message.obtain().apply {
            what = 10041
            arg1 = if (enable) 1 else 0
        }.let {
            mSdkHandler.sendMessage(it)
        }
    }

    override fun setCallWith1080p(enable: Boolean) {
        Message.obtain().apply {
            what = 10040
            arg1 = if (enable) 1 else 0
        }.let {
            mSdkHandler.sendMessage(it)
        }
    }

    override fun setNoiseSuppressionLevel(level: Int) {
        Message.obtain().apply {
            what = 10042
            arg1 = level
        }.let {
            mSdkHandler.sendMessage(it)
        }
    }

    override fun enableHowlingSuppression(enable: Boolean) {
        mSdkHandler.obtainMessage(20033, if (enable) 1 else 0, 0).sendToTarget()
    }

    override fun setAttendanceCheckIn(attendanceId: String?) {
        Message.obtain(mSdkHandler).apply {
            what = 10044
            obj = attendanceId
        }.sendToTarget()
    }

    override fun setNetworkType(type: Int) {
        Message.obtain(mSdkHandler).apply {
            what = 20026
            // The Int is boxed into obj, not arg1, so the reader of 20026 must read obj.
            // setExtendMinutes does the same.
            obj = type
        }.sendToTarget()
    }

    override fun setConferenceSecurity(option: String, enable: Boolean) {
        Message.obtain(mSdkHandler).apply {
            // option goes in obj and the flag in arg1 of one message.
            what = 20041
            obj = option
            arg1 = if (enable) 1 else 0
        }.sendToTarget()
    }

    override fun setExtendMinutes(minutes: Int) {
        Message.obtain(mSdkHandler).apply {
            what = 20027
            obj = minutes
        }.sendToTarget()
    }

    override fun setImUserId(userId: String?) {
        Message.obtain(mSdkHandler).apply {
            what = 10036
            obj = userId
        }.sendToTarget()
    }

    override fun setConfDisplayName(displayName: String?) {
        Message.obtain(mSdkHandler).apply {
            what = 10032
            obj = displayName
        }.sendToTarget()
    }

    override fun setEvEnableSecure(enable: Boolean) {
        evSdkManager.enableSecure(enable)
    }

    override fun requestHandUp() {
        mSdkHandler.sendEmptyMessage(20003)
    }

    /**
     * Only queues 20032 (arg1: 1 applies, 0 withdraws) and returns 0 at once; the outcome arrives
     * as HostRequestRes.
     */
    override fun requestConferenceHost(apply: Boolean): Int {
        mSdkHandler.obtainMessage(20032, if (apply) 1 else 0, 0).sendToTarget()
        return 0
    }

    override fun getTwoFactorAuthCode(verificationType: String?, index: Int) {
        val msg = Message.obtain()
        msg.what = 2022
        val b = Bundle()
        b.putString("verification_type", verificationType)
        b.putInt("index", index)
        msg.data = b
        mSdkHandler.sendMessage(msg)
    }

    override fun enableVirtualBackground(resPath: String?): Int {
        Message.obtain(mSdkHandler).apply {
            what = 20028
            obj = resPath
        }.sendToTarget()
        // Returns 0 as soon as 20028 is queued, before the SDK has handled it.
        return 0
    }

    override fun isVirtualBgEnabled(): Boolean {
        return evSdkManager.isVirtualBackgroundEnabled()
    }

    /**
     * With ThreadMode.BACKGROUND, EventBus delivers on a background thread when the event is
     * posted from the main thread, and otherwise on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onCallStateEvent(event: CallEvent) {
        Logger2.d("onCallStateEvent ：${event.callState}")
        when (event.callState) {
            CallState.IDLE -> AudioController.instance.onCallIdle()
            CallState.RING -> {
                // The incoming-call screen opens only when no call is in progress.
                // FLAG_ACTIVITY_NEW_TASK is added because ctx is not used as an Activity here.
                if (!EVSDK.instance.isCalling()) {
                    val intent = Intent(ctx, CallIncomingActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ctx.startActivity(intent)
                }
            }
            CallState.CONNECTED -> {
                // On connect, three steps run in order: bind the media-info service, notify
                // AudioController, then queue the interactive whiteboard mode.
                EVSDK.instance.bindMediaInfoService()
                AudioController.instance.onCallConnected()
                enableInterActiveWhiteBoard()
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginResultEvent(event: LoginResultEvent) {
        // An anonymous failure during a user login is only logged and does not trigger a retry.
        if (userInLogin && event.isAnonymous && event.code == LoginResultEvent.LOGIN_ANONYMOUS_FAILED) {
            Logger2.e("Reconnect anonymous login failed : ${event.message}")
        }
        if (event.code == LoginResultEvent.LOGIN_SUCCESS) {
            // The login user is read twice from CacheManager. If aliYunService is null, the safe
            // call skips bindAccount.
            val username = CacheManager.instance.getLoginUser().username
            val cellphone = CacheManager.instance.getLoginUser().cellphone
            // push channel account is bound as "<username>__<cellphone>"
            RouteManager.instance.aliYunService?.bindAccount(username + "__" + cellphone)
        }
    }

    override fun isStatsEncrypted(): Boolean {
        return evSdkManager.isStatsEncrypted()
    }

    override fun setLocate(isCn: Boolean) {
        Logger2.i("setLocate isCn: $isCn")
        Message.obtain(mSdkHandler).apply {
            what = 20030
            arg1 = if (isCn) 1 else 0
        }.sendToTarget()
    }

    override fun obtainLogPath(): String {
       // A null log path becomes "".
       var path = evSdkManager.getLogPath() ?: ""
       Logger2.d("get sdk ObtainLogPath: $path")
       return path
    }

    override fun setVideoMode(mode: Boolean): Boolean {
        Logger2.d("setVideoMode $mode")
        return evSdkManager.applyVideoMode(mode)
    }

    override fun focusLogout(msg: String?) {
        Logger2.d("Need to re login ")
        // Returns at once on the login page. Otherwise any active call is ended first, so 10012 is
        // queued ahead of logout's 20002.
        if (EVSDK.instance.isInLoginPage()) {
            return
        }
        if (EVSDK.instance.isCalling()) {
            callEnd()
        }
        logout()
        Login.actionStartForLogout(msg)
        EVSDK.instance.finishTopActivity()
    }

    override fun resetAudio() {
        Logger2.d("resetAudio ")
        // Sends the same code as audioInterruption: 1 now and 0 after 300 ms. Any message queued
        // during those 300 ms runs between the two.
        Message.obtain().apply {
            what = 10046
            this.arg1 = 1
        }.let {
            mSdkHandler.sendMessage(it)
        }
        Message.obtain().apply {
            what = 10046
            this.arg1 = 0
        }.let {
            mSdkHandler.sendMessageDelayed(it, 300)
        }
    }

    override fun sendWhiteBoard(type: WbType) {
        val mode = EVCommon.EVWhiteBoardMode.fromInt(type.value)
        Logger2.d("send white board ,mode $mode")
        // on the SDK thread, after a stopShare queued before it (the share menu stops the screen first)
        mSdkHandler.post { evSdkManager.sendWhiteBoard(mode) }
    }

    override fun makeRandomCall(randomNumber: String?, conferenceTitle: String?) {
        Message.obtain().apply {
            what = 10045
            data = Bundle().apply {
                putString("random_number", randomNumber)
                putString("conference_title", conferenceTitle)
            }
        }.let {
            mSdkHandler.sendMessage(it)
        }
    }

    override fun setInConfChatOptions(option: ChatSettingsOption) {
        // arg1 carries the range value and arg2 the attendee range value.
        mSdkHandler.obtainMessage(10043, option.range.value, option.rangeAttendee.value).sendToTarget()
    }

    override val confChatRangeOption: ChatSettingsOption get() {
        return evSdkManager.getInConfChatOptions()
    }

    override suspend fun getConfChatRangeOptionAsync(): ChatSettingsOption {
        return evScope.async {
            // The same SDK query as confChatRangeOption, but it runs on evScope while the caller
            // suspends.
            evSdkManager.getInConfChatOptions()
        }.await()
    }

    override val inConfChatAttendeeOptions: ChatRangeOption get() {
        // Each of these getters queries the SDK again. Two reads can come from different states.
        return evSdkManager.getInConfChatOptions().rangeAttendee
    }

    override val inConfChatOptions: ChatRangeOption get() {
        return evSdkManager.getInConfChatOptions().range
    }

    override val svcRegisterState: EVCommon.EvRegisterState get() {
        return evSdkManager.svcRegisterState
    }

    override val conferenceSharingInfo: EVCommon.EVConferenceSharingInfo get() {
        return evSdkManager.conferenceSharingInfo
    }

    override fun incomingCallEnd(number: String?) {
        Message.obtain(mSdkHandler).apply {
            what = 10031
            obj = number
        }.sendToTarget()
    }

    override val conferenceInfo: EVCommon.EVConferenceInfo? get() {
        val confInfo = evSdkManager.conferenceInfo
        if (confInfo == null) {
            Logger2.e("GetConferenceInfo is null")
        }
        return confInfo
    }

    override fun stopMediaStaticsLoop() {
        // Removes only messages still queued with code 10023. One already running is not stopped.
        mSdkHandler.removeMessages(10023)
    }

    override fun startMediaStaticsLoop() {
        // Stops before starting, so repeated starts leave a single 10023 in the queue.
        stopMediaStaticsLoop()
        mSdkHandler.sendEmptyMessage(10023)
    }

    override val diagInfo: EVCommon.EVDiag? get() {
        return evSdkManager.getDiag()
    }

    override val diagString: String get() {
        return evSdkManager.getDiagString()
    }

    override fun nettoolInit(server: String, port: String) {
        Logger2.i("netTool nettoolInit ,Server$server, prot$port")
        Message.obtain().apply {
            what = 20015
            // The Bundle keys here must match what the reader of 20015 expects. The other nettool
            // methods use their own keys in the same way.
            data = Bundle().apply {
                putString("nettool_server", server)
                putString("nettool_port", port)
            }
        }.let {
            mSdkHandler.sendMessage(it)
        }
    }

    override fun nettoolTestStart() {
        Logger2.i("netTool testStart")
        mSdkHandler.sendEmptyMessage(20016)
    }

    override fun nettoolSetServerInfo(server: String?, port: String?) {
        Message.obtain().apply {
            what = 20017
            data = Bundle().apply {
                putString("nettool_start_server", server)
                putString("nettool_start_port", port)
            }
        }.let {
            mSdkHandler.sendMessage(it)
        }
    }

    override fun nettoolTestStop() {
        Logger2.i("netTool nettoolTestStop")
        mSdkHandler.sendEmptyMessage(20018)
    }

    override fun nettoolSetLogPath(path: String?) {
        Message.obtain().apply {
            what = 20021
            data = Bundle().apply {
                putString("nettool_log_path", path)
            }
        }.let {
            mSdkHandler.sendMessage(it)
        }
    }

    override fun nettoolUninit() {
        Logger2.i("netTool uninit")
        mSdkHandler.sendEmptyMessage(20020)
    }

    override fun nettoolGetReport(): String {
        Logger2.i("netTool getReport")
        // Runs on the caller's thread, unlike the other nettool calls, which are queued.
        return evSdkManager.nettoolGetReport()
    }

    override fun setDiskfileDir(path: String) {
        Logger2.i("netTool setDiskfileDir :$path")
        Message.obtain().apply {
            what = 20019
            data = Bundle().apply {
                putString("nettool_path", path)
            }
        }.let {
            mSdkHandler.sendMessage(it)
        }
    }

    override fun zoomVideoByStreamType(type: StreamType, factor: Float, cx: Float, cy: Float) {
        // The enum is converted with fromInt on the caller's thread, and the zoom is applied
        // directly, not through the queue.
        val streamType = EVCommon.StreamType.fromInt(type.value)
        evSdkManager.zoomVideoByStreamType(streamType, factor, cx, cy)
    }

    private class BluetoothBroadCast : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // -100 is used when the extra is missing, so a missing extra never matches 0 or 2.
            val stat = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -100)

            Logger2.d("registerBluetoothBroadCast : $stat，getSpeakerMode ： ${CacheManager.instance.speakerMode}")
            // Acts only when the state is 0 or 2 and the cached speaker mode equals 4. Every other
            // combination is only logged.
            if ((stat == 0 || stat == 2) && CacheManager.instance.speakerMode == 4) {
                AudioController.instance.onBluetoothScoConnected()
            }
        }
    }

}
