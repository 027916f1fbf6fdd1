/*
 * Declares the video SDK surface in two groups. Every method in the first group returns nothing,
 * so a caller learns the outcome only from later events. The second group holds direct calls that
 * return values, take views or surfaces, or read conference state such as registration, layout
 * pages and diagnostics. Many text parameters are nullable, so an implementation has to accept
 * null for them.
 */
package com.gallatra.hjt.sdk

import android.content.Context
import android.graphics.Bitmap
import android.media.projection.MediaProjection
import android.os.Handler
import android.view.Display
import android.view.SurfaceView
import com.gallatra.hjt.model.ChatSettingsOption
import com.gallatra.hjt.model.LoginMobileParams
import com.gallatra.hjt.model.LoginParams
import ev.common.EVCommon
import ev.engine.SVEngine

/**
 * The video SDK as the app uses it. Commands are run on the SdkHandler thread (EvCoreService turns
 * each request into a message); queries may be called from any thread. Results come back as
 * EventBus events (LoginResultEvent, RegisterState, CallEvent, ...).
 */
interface EvSdkManager {
    // ---- commands (SdkHandler) ----
    fun init()
    /**
     * LoginParams carries the user, password, SSO domain, server address, port and https flag in
     * one object.
     */
    fun login(params: LoginParams)
    fun logout()
    fun anonymousCall()
    /**
     * Phone and session logins share LoginMobileParams, and both accept null.
     */
    fun loginWithPhone(params: LoginMobileParams?)
    fun loginWithSession(params: LoginMobileParams?)
    fun loginWithWeChat(code: String?)
    fun requestTwoFactorAuthCode(verificationType: String?, index: Int)
    fun loginWithTwoFactorAuthCode(authorizationCode: String?, verificationType: String?, index: Int)
    /**
     * makeCall, p2pMakeCall and answerCall all take the same MakeCallParam type.
     */
    fun makeCall(param: MakeCallParam)
    fun p2pMakeCall(param: MakeCallParam)
    fun answerCall(param: MakeCallParam)
    fun makeRandomCall(randomNumber: String?, conferenceTitle: String?)
    fun callEnd()
    fun declineIncomingCall(number: String?)
    fun terminateMeeting()
    fun muteMic(mute: Boolean)
    fun enableCamera(enable: Boolean)
    fun enableSpeaker(speaker: Boolean)
    fun switchCamera()
    fun setCameraDirection(direction: Int)
    fun mirrorLocal(mirror: Boolean)
    fun setDirection(landscape: Boolean)
    fun setLayoutMode(mode: Int)
    fun reloadHardware()
    fun setHardwareDecoding(enable: Boolean)
    fun setMaxRecvVideo(max: Boolean)
    fun phoneStateChange(inPhoneCall: Boolean)
    fun audioInterruption(interrupt: Boolean)
    fun setCallWith1080p(enable: Boolean)
    fun enableHighFPS(enable: Boolean)
    fun setNoiseSuppressionLevel(level: Int)
    fun enableHowlingSuppression(enable: Boolean)
    fun enableContentAudio(enable: Boolean)
    fun stopShare()
    fun postMediaStatistics()
    fun repaintVideo()
    fun networkQuality()
    fun requestUserInfo()
    fun uploadAvatar(path: String?)
    fun userRename(name: String?)
    fun updateUserImage(path: String?)
    fun updatePassword(oldPwd: String?, newPwd: String?)
    fun setConfDisplayName(name: String?)
    fun setImUserId(userId: String?)
    fun requestHandUp()
    fun requestConferenceHost(apply: Boolean)
    fun enableVirtualBackground(path: String?)
    fun setLocate(isCn: Boolean)
    fun setNetworkType(type: Int)
    fun extendConference(minutes: Int)
    fun setConferenceSecurity(option: String, enable: Boolean)
    fun setInConfChatOptions(range: Int, rangeAttendee: Int)
    fun attendanceCheckIn(attendanceId: String?)
    fun feedback(files: List<String>?, contact: String?, description: String?)
    /**
     * nettoolInit and nettoolSetServer take the server and port as strings. The tool's result is
     * read back with nettoolGetReport in the query group.
     */
    fun nettoolInit(server: String?, port: String?)
    fun nettoolStart()
    fun nettoolSetServer(server: String?, port: String?)
    fun nettoolStop()
    fun nettoolSetDiskDir(path: String?)
    fun nettoolUninit()
    fun nettoolSetLogPath(path: String?)

    // ---- direct calls and queries (EvCoreService) ----
    fun allocateFrame(channel: Int, rate: Int, value: ByteArray?, readn: Int)
    fun applyVideoMode(video: Boolean): Boolean
    fun boundWechat(appId: String?, authorizationCode: String?): Int
    fun unbindWechat(): Int
    fun cameraEnabled(): Boolean
    fun micEnabled(): Boolean
    fun remoteMuted(): Boolean
    fun isUsingFrontCamera(): Boolean
    fun isMeetingHost(): Boolean
    fun isShowWeChat(): Boolean
    fun isStatsEncrypted(): Boolean
    fun isVirtualBackgroundEnabled(): Boolean
    /**
     * Nullable, so callers must handle having no conference data; conferenceSharingInfo and
     * svcRegisterState below are declared non-null.
     */
    val conferenceInfo: EVCommon.EVConferenceInfo?
    val conferenceSharingInfo: EVCommon.EVConferenceSharingInfo
    val svcRegisterState: EVCommon.EvRegisterState
    fun enableSecure(enable: Boolean)
    fun enableWhiteBoardMode(modes: List<EVCommon.EVWhiteBoardMode>)
    fun sendWhiteBoard(mode: EVCommon.EVWhiteBoardMode)
    /**
     * getDiag may return null, while getDiagString is declared to return a non-null String.
     */
    fun getDiag(): EVCommon.EVDiag?
    fun getDiagString(): String
    fun getDisplayName(): String
    fun getIMContactInfo(userId: String?): SVEngine.ContactInfo
    fun getInConfChatOptions(): ChatSettingsOption
    fun getLogPath(): String?
    fun getPageInfo(): EVCommon.LayoutPageInfo?
    fun getPasswordPolicy(): EVCommon.EVPasswordPolicy
    /**
     * Both arguments are non-null here, unlike the nettool server and port, and the result is a
     * plain list of EVCommon.ServerItem.
     */
    fun getServerList(locationServer: String, port: String): List<EVCommon.ServerItem>
    fun getVerificationCode(server: String?, phoneNumber: String?, port: String?): String
    fun loginThirdParty(location: String, port: String, thirdParty: String, appId: String, authorizationCode: String)
    /**
     * Returns a JSON string that the DetectionInfo model maps, so parsing happens on the caller's
     * side.
     */
    fun nettoolGetReport(): String
    fun release()
    fun releaseVisionResources()
    fun setContentView(surfaceView: SurfaceView?)
    fun setLocalPreviewView(surfaceView: SurfaceView?)
    fun setLocalView(surfaceView: SurfaceView?)
    fun setPreview(surfaceView: SurfaceView?)
    /**
     * Remote views come as an untyped array, so an implementation has to cast each element before
     * using it.
     */
    fun setRemoteViews(views: Array<Any>?)
    fun setFrontCamera()
    fun setPage(pageNumber: Int): Int
    fun setScreenCapture(bitmap: Bitmap)
    /**
     * All four arguments are declared nullable.
     */
    fun startScreenShare(context: Context?, projection: MediaProjection?, display: Display?, handler: Handler?)
    fun validatePassword(pwd: String?): String
    fun zoomVideoByStreamType(type: EVCommon.StreamType, factor: Float, cx: Float, cy: Float)
}
