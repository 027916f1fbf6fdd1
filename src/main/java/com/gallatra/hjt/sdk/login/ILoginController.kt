package com.gallatra.hjt.sdk.login

import com.gallatra.hjt.model.LoginParams
import ev.common.EVEngine
import v3.Logger2

interface ILoginController {
    fun login(engine: EVEngine?, params: LoginParams ,isSso: ((loginSettingBack : LoginSettingBack) -> Unit)?)

    // The port is parsed as a long and narrowed to int; unparsable values yield 0.
    fun getPort(port: String?): Int {
        Logger2.info("getPort$port")
        return try {
            if (port.isNullOrEmpty()) 0 else port.toLong().toInt()
        }catch (err:Throwable){
            Logger2.error("parse port error , ${err.message},return 0")
            0
        }
    }

}
