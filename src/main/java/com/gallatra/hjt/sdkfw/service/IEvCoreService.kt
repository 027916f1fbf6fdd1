/*
 * Declares the conference SDK contract as an ARouter IProvider, grouped by its Chinese block
 * comments into server listing, anonymous calls, login, in-call control, camera views, network
 * diagnostics and settings. Most members return Unit; a result comes back only where a type is
 * declared. The suspend members must be called from a coroutine. EmCoreService reads isMeetingHost
 * and displayName from it when building the IM login, once setIEvService has supplied it.
 */
package com.gallatra.hjt.sdkfw.service

import android.content.Context
import android.graphics.Bitmap
import android.media.projection.MediaProjection
import android.os.Handler
import android.view.Display
import android.view.SurfaceView
import com.alibaba.android.arouter.facade.template.IProvider
import com.gallatra.hjt.model.ChatRangeOption
import com.gallatra.hjt.model.ChatSettingsOption
import com.gallatra.hjt.model.LoginMobileParams
import com.gallatra.hjt.model.LoginParams
import com.gallatra.hjt.model.PageInfo
import com.gallatra.hjt.model.ServerInfo
import com.gallatra.hjt.model.StreamType
import com.gallatra.hjt.whiteboard.event.WbType
import ev.common.EVCommon
import ev.engine.SVEngine

interface IEvCoreService : IProvider {
    /* 获取服务列表 */
    fun getServerList(locationServer: String, port: String): List<ServerInfo>

    /* 匿名会议模式 */
    fun anonymousMakeCall()

    fun p2pMakeCall(number: String?, password: String?, name: String?)

    fun answerCall(number: String?, password: String?)

    /**
     * The second overload adds a display name. Neither declares defaults, so callers pick one
     * explicitly.
     */
    fun makeCall(number: String?, password: String?, isP2pCall: Boolean)
    fun makeCall(number: String?, password: String?, isP2pCall: Boolean, displayName: String?)
    fun makeRandomCall(randomNumber: String?, conferenceTitle: String?)

    /* 登录相关的方法 */
    fun loginInLoop()
    fun loginInThread(params: LoginParams?)
    fun setUserInLogin(userInLogin: Boolean)
    fun resetAudio()
    fun reloadHardware()
    fun releaseVision()
    fun releaseSdk()
    fun logout()
    fun loginWithWeChat(authorizationCode: String?)
    fun loginWithSession(params: LoginMobileParams?)
    fun loginWithPhoneNumber(params: LoginMobileParams?)
    /**
     * This and loginWithTwoFactorAuthCode share the verificationType and index parameters.
     */
    fun getTwoFactorAuthCode(verificationType: String?, index: Int)
    fun loginWithTwoFactorAuthCode(authorizationCode: String?, verificationType: String?, index: Int)
    /**
     * Returns a String directly, unlike getTwoFactorAuthCode, which returns nothing.
     */
    fun getVerificationCode(server: String?, phoneNumber: String?, port: String?): String
    fun validatePassword(pwd: String?): String
    fun updatePassword(oldPassword: String?, newPassword: String?)
    /**
     * Location and port are passed as Strings, as in getServerList and the nettool setup calls.
     */
    fun loginWithThirdParty(location: String, port: String, isHttp: Boolean, thirdParty: String, appId: String, authorizationCode: String)
    /**
     * Returns an Int, as do setPage, enableVirtualBackground, boundWechat and unbindWechat, while
     * most other commands return nothing.
     */
    fun requestConferenceHost(apply: Boolean): Int
    val pageInfo: PageInfo

    /* 通话相关的方法 */
    fun callEnd()
    fun incomingCallEnd(number: String?)
    /**
     * Nullable, so callers must handle a missing conference info.
     */
    val conferenceInfo: EVCommon.EVConferenceInfo?
    fun getImageUrl(userId: String?): SVEngine.ContactInfo
    fun muteMic(mute: Boolean)
    fun micEnabled(): Boolean
    fun enableSpeaker(speaker: Boolean)
    /**
     * Every parameter is nullable.
     */
    fun startScreenShare(context: Context?, smediaProjection: MediaProjection?, display: Display?, mhandler: Handler?)
    fun stopShare()
    fun switchCamera()
    fun enableVideo(enable: Boolean)
    fun cameraEnabled(): Boolean
    fun isUsingFrontCamera(): Boolean
    fun setFrontCamera()
    fun sendWhiteBoard(type: WbType)
    fun audioInterruption(interrupt: Boolean)
    fun phoneStateChange(isPhoneChang: Boolean)
    fun remoteMuted(): Boolean
    fun userRename(newName: String?)
    fun focusLogout(msg: String?)
    fun requestHandUp()
    fun getUserInfo()
    fun setPage(pageNumber: Int): Int
    fun enableVirtualBackground(resPath: String?): Int
    fun setEvEnableSecure(enable: Boolean)
    fun isStatsEncrypted(): Boolean
    fun boundWechat(appId: String?, authorizationCode: String?): Int
    fun unbindWechat(): Int
    fun updateUserImage(imagePath: String?)
    fun uploadAvatar(filePath: String?)
    fun isVirtualBgEnabled(): Boolean
    fun setNetworkType(type: Int)

    /* 设置相机画面 */
    fun setLocalPreviewViewToSdk(surfaceView: SurfaceView?)
    fun setLocalViewToSdk(surfaceView: SurfaceView?)
    /**
     * Takes Array<Any>? rather than a SurfaceView, so the element types are not checked at compile
     * time.
     */
    fun setRemoteViewToSdk(surfaceView: Array<Any>?)
    fun setPreviewToSdk(surfaceView: SurfaceView?)
    fun setContentViewToSdk(surfaceView: SurfaceView?)
    fun setScreenCapture(bitmap: Bitmap?)
    fun setLocate(isCn: Boolean)
    fun enableInterActiveWhiteBoard()
    fun enableWhiteBoard(list: List<WbType>)
    fun cameraDirection(direction: Int)
    /**
     * Paired with stopMediaStaticsLoop below.
     */
    fun startMediaStaticsLoop()
    fun stopMediaStaticsLoop()

    /* 网络诊断 */
    fun nettoolInit(server: String, port: String)
    /**
     * Accepts a nullable server and port, unlike nettoolInit above, which requires both.
     */
    fun nettoolSetServerInfo(server: String?, port: String?)
    fun nettoolSetLogPath(path: String?)
    fun nettoolTestStart()
    fun nettoolTestStop()
    fun nettoolGetReport(): String
    fun nettoolUninit()

    /**
     * anonymousLoginIM logs a host in with IM role id 0 and copies displayName into the login
     * params.
     */
    val isMeetingHost: Boolean
    val displayName: String
    val conferenceSharingInfo: EVCommon.EVConferenceSharingInfo

    fun setDiskfileDir(path: String)
    fun obtainLogPath(): String
    fun setNoiseSuppressionLevel(level: Int)
    /**
     * Also declared on IEmCoreService, where EmCoreService forwards it to changUserName.
     */
    fun setConfDisplayName(displayName: String?)
    fun onTerminateMeeting()
    val showWeChat: Boolean
    fun setImUserId(userId: String?)
    val svcRegisterState: EVCommon.EvRegisterState
    fun setLayoutMode(mode: Int)
    fun setMaxRecvVideo(maxRecvVideo: Boolean)
    /**
     * Read synchronously here; getConfChatRangeOptionAsync returns the same type but suspends.
     */
    val confChatRangeOption: ChatSettingsOption
    suspend fun getConfChatRangeOptionAsync(): ChatSettingsOption
    fun setInConfChatOptions(option: ChatSettingsOption)

    fun feedbackFiles(path: List<String>?, contact: String?, description: String?)
    fun setExtendMinutes(minutes: Int)
    /** The host's security setting [option] of the conference (SecurityActivity), on or off. */
    fun setConferenceSecurity(option: String, enable: Boolean)
    /**
     * Whether the local camera is on, asked of the SDK thread (every caller uses it as a Boolean).
     */
    suspend fun getCameraAsync(): Boolean
    fun enableHowlingSuppression(enable: Boolean)
    fun setCallWith1080p(enable: Boolean)
    fun repaintVideo()
    /**
     * Two separate read-only ChatRangeOption values, one for attendees and one for in-conference
     * chat.
     */
    val inConfChatAttendeeOptions: ChatRangeOption
    val inConfChatOptions: ChatRangeOption
    fun networkQuality()
    fun allocateFrame(channel: Int, rate: Int, value: ByteArray?, readn: Int)
    fun zoomVideoByStreamType(type: StreamType, factor: Float, cx: Float, cy: Float)
    val passwordPolicy: EVCommon.EVPasswordPolicy
    fun enableHighFPS(enable: Boolean)
    fun mirrorLocal(mirror: Boolean)
    /**
     * Unlike most setters, returns a Boolean result.
     */
    fun setVideoMode(mode: Boolean): Boolean
    fun setDirection(direction: Boolean)
    fun enableContentAudio(openAudio: Boolean)
    fun hardwareDecoding(isHardwareDecoding: Boolean)
    fun setAttendanceCheckIn(attendanceId: String?)

    /**
     * Nullable, unlike diagString below, which always returns a String.
     */
    val diagInfo: EVCommon.EVDiag?
    val diagString: String
}
