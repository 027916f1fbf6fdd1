/*
 * Chooses between domain login and location login on the engine, then reports which one was taken
 * through the optional isSso callback. Secure mode and the port are set up first, and a null
 * engine skips everything, including the callback.
 */
package com.gallatra.hjt.sdk.login

import android.text.TextUtils
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.model.LoginParams
import ev.common.EVCommon
import ev.common.EVEngine
import v3.Logger2

internal class HjtLoginController : ILoginController {

    override fun login(
        engine: EVEngine?,
        params: LoginParams,
        isSso: ((loginSetting: LoginSettingBack) -> Unit)?
    ) {
        Logger2.debug("Login with HjtLogin ---------")
        engine?.apply {
            enableSecure(params.isHttps)
            getPort(params.port).apply {
                Logger2.info("login : server:[${params.serverAddress}:$this] ,https:${params.isHttps} ,user:${params.user_name} ,domain:${params.domain}")
                // A null or empty params.domain takes the location branch, but the domain sent to
                // the server comes from LoginSettings, not from params.
                if (!TextUtils.isEmpty(params.domain)) {
                    Logger2.info(" loginWithDomain")
                    loginWithDomain(params.serverAddress,this,params.user_name,
                        LoginSettings.getInstance().getDomain(),engine.encryptPasswordType(EVCommon.EvEncryptType.AES,params.password))
                    // The flag only records which branch ran; no login result is checked before it
                    // is sent.
                    isSso?.invoke(LoginSettingBack( true))
                } else {
                    Logger2.info(" loginWithLocation")
                    val encryptPassword = engine.encryptPassword(params.password)
                    loginWithLocation(params.serverAddress,this,params.user_name,encryptPassword)
                    isSso?.invoke(LoginSettingBack( false))
                }
            }
        }
    }

}
