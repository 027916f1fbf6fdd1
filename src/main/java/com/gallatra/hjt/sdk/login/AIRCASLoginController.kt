/*
 * Logs in through the engine's third-party-account call with the account type "ac", passing the
 * port from getPort, HTTPS mode from the params, and the password AES-encrypted with defaultKey. A
 * null engine makes login do nothing, and the isSso callback is never invoked.
 */
package com.gallatra.hjt.sdk.login

import com.gallatra.hjt.model.LoginParams
import ev.common.EVCommon
import ev.common.EVEngine
import v3.Logger2

internal class AIRCASLoginController : ILoginController {

    private val defaultKey: String = "AES_KEY_16_CHARS"

    override fun login(engine: EVEngine?, params: LoginParams , isSso: ((loginSetting: LoginSettingBack) -> Unit)?) {
        Logger2.debug("Login with AIRCAS Login ---------")
        engine?.apply {
            // Inside this apply, this is the parsed port, or 0 when the string is empty or
            // unparsable.
            getPort(params.port).apply {
                Logger2.debug("Login with AIRCAS Login --------- server:[${params.serverAddress}:$this  ,https:${params.isHttps}]")
                enableSecure(params.isHttps)
                loginWithThirdPartyAccount(
                    params.serverAddress,
                    this,
                    "ac",
                    null,
                    params.user_name,
                    engine.encryptPassword(
                        EVCommon.EvEncryptType.AES,
                        params.password,
                        defaultKey
                    )
                )
            }
        }
    }
}
