/*
 * Wraps EVSDK, LoginSettings and CacheManager in one singleton that lets a host app set up the
 * meeting SDK, log in and out, join or leave meetings and open the meeting and settings screens.
 * initialize must come first: it registers a CallBackHolder on the default EventBus and stores the
 * Application that both show methods need. Call, error, login and logout results are never
 * returned directly; they arrive as EventBus events on the main thread and are forwarded to the
 * IMFWCallBack. Debug logging through logd stays off until openLog(true).
 */
package com.gallatra.hjt.mfw

import org.greenrobot.eventbus.EventBus
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.call.Conversation
import com.gallatra.hjt.constant.enumtype.CallState
import com.gallatra.hjt.event.CallEvent
import com.gallatra.hjt.event.LoginResultEvent
import com.gallatra.hjt.event.mfw.LogoutEvent
import com.gallatra.hjt.event.mfw.MFWEvent
import com.gallatra.hjt.fragment.me.ParametersActivity
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.login.privatePortDigit
import com.gallatra.hjt.mfw.IMFWCallBack
import com.gallatra.hjt.model.LoginParams
import com.gallatra.hjt.sdk.Peer
import com.gallatra.hjt.sdkfw.EVSDK
import java.io.IOException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object MFW {
    private const val TAG = "MeetingFW"
    private var application: Application? = null
    /**
     * Holds the EventBus subscription for the current callback; initialize replaces it, so only
     * the newest holder stays registered.
     */
    private var callBackHolder: CallBackHolder? = null
    private var openLog = false

    val version get() = "0.0"
    /**
     * Read from the cache on every access; yields an empty string when no token is cached.
     */
    val token get() = CacheManager.getInstance().getToken() ?: ""

    fun initialize(application: Application, callBack: IMFWCallBack) {
        logd("initialize: ")
        // An earlier holder is unregistered before the new one registers, so a repeated initialize
        // stops the previous callback from receiving events.
        callBackHolder?.let {
            callBackHolder?.release()
            callBackHolder = null
        }
        callBackHolder = CallBackHolder(callBack).apply { init() }
        EVSDK.getInstance().init(application)
        EVSDK.getInstance().initPrivacy()
        // onInitialize always reports code 0 with "success". application is assigned before this
        // call, so showMeetingWindow or showSettingWindow may be called from inside onInitialize.
        this.application = application
        callBackHolder?.callBack?.onInitialize(0, "success")
    }

    /**
     * Logs through Log.d directly, so unlike logd this line prints even while openLog is false.
     */
    fun isInMeeting() = (EVSDK.getInstance().isCalling().also { Log.d(TAG, "isInMeeting: $it") })

    fun isMeetingHost() =
        (EVSDK.getInstance().appService.isMeetingHost.also { logd("isMeetingHost: $it") })

    fun joinMeeting(params: JoinMeetingParams) {
        // The meeting password is masked so it never reaches the log
        logd("joinMeeting: -> ${params.copy(password = "***")}")
        // Video and microphone states are applied before makeCall so the call starts with them;
        // with the defaults the camera is on and the mic is muted.
        EVSDK.getInstance().appService.enableVideo(params.cameraOn)
        EVSDK.getInstance().appService.muteMic(!params.micOn)

        EVSDK.getInstance().appService.makeCall(
            params.meetingNumber,
            params.password,
            params.isP2PCall,
            params.userDisplayName
        )
    }

    fun leaveMeeting(endMeeting: Boolean = false) {
        logd("leaveMeeting: endMeeting ? $endMeeting")
        // Defaults to callEnd; only endMeeting = true takes the onTerminateMeeting path.
        if(endMeeting) {
            EVSDK.getInstance().appService.onTerminateMeeting()
        } else {
            EVSDK.getInstance().appService.callEnd()
        }
    }

    fun login(userName: String, password: String) {
        logd("login: ")
        val appService = EVSDK.getInstance().appService
        val loginParams = LoginParams()
        // The predicate strips every character up to and including space at both ends, so " bob\n"
        // becomes "bob".
        loginParams.user_name = userName.trim { it <= ' ' }
        loginParams.password = password.trim { it <= ' ' }
        // Server values come from LoginSettings, so setServerParams has to run before login for
        // new values to be used.
        loginParams.domain = LoginSettings.getInstance().getDomain()
        loginParams.port = LoginSettings.getInstance().privatePortDigit()
        loginParams.https = LoginSettings.getInstance().isHttps()
        loginParams.serverAddress = LoginSettings.getInstance().getServerAddress()
        // The outcome is not returned here; the holder forwards LoginResultEvent to onLogin.
        appService.loginInThread(loginParams)
    }

    fun logout() {
        logd("logout: ")
        EVSDK.getInstance().appService.logout()
    }

    fun openLog(open: Boolean) {
        openLog = open
        // One flag controls both this class's logd output and the SDK's own log printing.
        EVSDK.getInstance().setSdkLogPrint(openLog)
    }

    @Throws(IOException::class)
    fun setServerParams(params: ServerParams) {
        logd("setServerParams: $params")

        LoginSettings.getInstance().setServerHost(params.serverHost)
        // Only digits are kept, so "8,443" is stored as "8443" and "abc" as an empty string.
        LoginSettings.getInstance().setServerPort(params.serverPort.filter { it.isDigit() })
        LoginSettings.getInstance().setHttps(params.isHttps)
    }

    fun showMeetingWindow() {
        logd("showMeetingWindow:")
        // Before initialize has stored the Application this returns without opening anything.
        val app: Context = application ?: return
        app.startActivity(Intent(app, Conversation::class.java).apply {
            // NEW_TASK is required because the activity is started from an Application context
            // rather than an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    fun showSettingWindow() {
        logd("showSettingWindow: ")
        val app: Context = application ?: return
        app.startActivity(Intent(app, ParametersActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    fun unInitialize() {
        logd("unInitialize: ")
        EVSDK.getInstance().appService.releaseSdk()
        // The holder is unregistered here but the reference is kept, so no callbacks arrive until
        // initialize registers a new holder.
        callBackHolder?.release()
        CacheManager.getInstance().clearData()
        // Host and port are reset to empty strings while the https flag keeps its last value.
        LoginSettings.getInstance().setServerHost("")
        LoginSettings.getInstance().setServerPort("")
    }

    private fun logd(msg: String) {
        if(!openLog) {
            return
        }
        Log.d(TAG, msg)
    }

    data class JoinMeetingParams(
        var meetingNumber: String = "",
        var userDisplayName: String = "",
        var password: String = "",
        var isP2PCall: Boolean = false,
        var micOn: Boolean = false,
        var cameraOn: Boolean = true
    )

    data class ServerParams(
        var serverHost: String = "",
        var serverPort: String = "",
        var isHttps: Boolean = false
    )

    private class CallBackHolder(val callBack: IMFWCallBack? = null) {

        /**
         * Last token reported to the callback; starting empty means the first non-empty token seen
         * after a login triggers onToken.
         */
        private var token: String = ""

        /**
         * onToken fires only on a change: a login that caches "abc" reports "abc", a later event
         * finding the same token reports nothing, and a cache that has become empty reports "".
         */
        private fun onTokenChanged(newToken: String) {
            if (token != newToken) {
                token = newToken
                callBack?.onToken(newToken)
            }
        }

        fun init() {
            EventBus.getDefault().register(this)
        }

        fun release() {
            EventBus.getDefault().unregister(this)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onCallStateEvent(event: CallEvent) {
            // CONNECTING takes its number from event.peer while the other states use event.number;
            // any state not listed is ignored.
            when (event.callState) {
                CallState.AUTHORIZATION -> {
                    callBack?.onCallStateAuthorization(event.number ?: "")
                }

                CallState.ONHOLD -> {
                    callBack?.onCallStateHold()
                }

                CallState.CONNECTING -> {
                    callBack?.onCallStateConnecting(event.peer?.number ?: "")
                }

                CallState.CONNECTED -> {
                    callBack?.onCallStateConnected(event.number ?: "")
                }

                CallState.IDLE -> {
                    // A missing end reason is passed as an empty string together with the event
                    // code.
                    callBack?.onCallStateIdle(event.code, event.endReason ?: "")
                }

                CallState.PEERCONNECTED -> {
                    callBack?.onnCallStatePeerConnected()
                }

                else -> {

                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onErrorEvent(event: MFWEvent.ErrorEvent) {
            callBack?.onError(event.code, event.msg ?: "")
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onLoginEvent(event: LoginResultEvent) {
            callBack?.onLogin(event.code, event.message)
            // The token is checked after onLogin, so the callback sees the login result before any
            // onToken for it.
            onTokenChanged(CacheManager.getInstance().getToken() ?: "")
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onLogoutEvent(event: LogoutEvent) {
            callBack?.onLogout(event.code, event.msg)
            // Reading the cache after logout reports an empty token only if the cache no longer
            // holds one.
            onTokenChanged(CacheManager.getInstance().getToken() ?: "")
        }
    }
}
