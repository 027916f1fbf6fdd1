/*
 * Follows the same flow as the "ac" controller but with account type "iam": the engine switches
 * secure mode, getPort turns the port string into an Int, and the AES-encrypted password goes to
 * the third-party-account login. Nothing happens for a null engine, and isSso is never called.
 */
package com.gallatra.hjt.sdk.login

import com.gallatra.hjt.model.LoginParams
import ev.common.EVCommon
import ev.common.EVEngine
import v3.Logger2

internal class DfLoginController : ILoginController {

    private val defaultKey: String = "AES_KEY_16_CHARS"

    override fun login(engine: EVEngine?, params: LoginParams, isSso: ((loginSettingBack : LoginSettingBack) -> Unit)?) {
        Logger2.debug("Login with DfLogin ---------")
        engine?.apply {
            enableSecure(params.isHttps)
            // Here this is the Int port, passed as the second login argument.
            getPort(params.port).apply {
                Logger2.debug("Login with DfLogin --------- server:[${params.serverAddress}:$this]  ,https:${params.isHttps}")
                loginWithThirdPartyAccount(
                    params.serverAddress,
                    this,
                    "iam",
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
