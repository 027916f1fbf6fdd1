package com.gallatra.hjt.login

import android.text.TextUtils
import com.gallatra.hjt.event.LoginResultEvent
import com.gallatra.hjt.invite.InviteHandlerInfo
import com.gallatra.hjt.model.LoginMobileParams
import com.gallatra.hjt.model.LoginParams
import com.gallatra.hjt.sdkfw.EVSDK
import org.greenrobot.eventbus.EventBus
import v3.Logger2

/**
 * Login and anonymous-call requests of the login screens, passed on to the video SDK service
 * (EVSDK.appService); results come back as LoginResultEvent on the EventBus.
 */
object LoginService {

    /**
     * Dials the conference of the anonymous join (number, password and name the join page left in
     * the caches).
     */
    fun anonymousMakeCall() {
        Logger2.info("LoginService anonymousMakeCall")
        EVSDK.instance.appService.anonymousMakeCall()
    }

    /**
     * Takes the server of an invite link as the private login server, so that the account login
     * that follows goes to the inviting server.
     */
    fun fillPrivateServerInfoAuto(info: InviteHandlerInfo) {
        val settings = LoginSettings.getInstance()
        val host = info.host
        if (TextUtils.isEmpty(host)) {
            Logger2.warn("fillPrivateServerInfoAuto: invite without host, settings kept")
            return
        }
        Logger2.info("fillPrivateServerInfoAuto: $host:${info.port} https:${info.isHttps}")
        settings.setPrivateLoginServer(host!!.trim())
        settings.setPrivatePort(info.port?.filter { it.isDigit() } ?: "")
        settings.setPrivateHttps(info.isHttps)
    }

    /**
     * Logs in again with the saved account and password, to the saved private server. Without
     * saved credentials a failed LoginResultEvent is posted, so the screen leaves its waiting
     * state.
     */
    fun autoLogin() {
        val settings = LoginSettings.getInstance()
        val userName = settings.getUserName(false)?.trim().orEmpty()
        val password = settings.getPassword(false)?.trim().orEmpty()
        val server = settings.getPrivateLoginServer()?.trim().orEmpty()
        if (userName.isEmpty() || password.isEmpty() || server.isEmpty()) {
            Logger2.info("autoLogin: no saved account, nothing to log in with")
            EventBus.getDefault().post(LoginResultEvent(-1, "", null as String?))
            return
        }
        val params = LoginParams()
        params.user_name = userName
        params.password = password
        params.domain = settings.getSsoDomain()?.trim().orEmpty()
        params.https = settings.isPrivateHttps()
        params.port = settings.privatePortDigit()
        params.serverAddress = server
        Logger2.info("autoLogin: $userName@$server:${params.port}")
        EVSDK.instance.appService.loginInThread(params)
    }

    /**
     * Logs in with an IAM token handed over by an invite link; the SDK takes it as a third-party
     * login of type "iam".
     */
    fun loginWithIamToken(address: String, port: String, isHttps: Boolean, iamToken: String) {
        Logger2.info("loginWithIamToken: $address:$port https:$isHttps")
        EVSDK.instance.appService.loginWithThirdParty(address, port, isHttps, "iam", "", iamToken)
    }

    /**
     * Logs in with the session (account and token) of an invite link. isLocal: the link came from
     * a location URI; then the server it names is also kept as the private login server.
     */
    fun loginWithSession(params: LoginMobileParams, isLocal: Boolean) {
        Logger2.info("loginWithSession: ${params.serverAddress}:${params.port} local:$isLocal")
        if (isLocal && !TextUtils.isEmpty(params.serverAddress)) {
            LoginSettings.getInstance().setPrivateLoginServer(params.serverAddress)
            LoginSettings.getInstance().setPrivatePort(params.port?.filter { it.isDigit() } ?: "")
        }
        EVSDK.instance.appService.loginWithSession(params)
    }
}
