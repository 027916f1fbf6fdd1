/*
 * Passes both login and getPort to the wrapped ILoginController. getLoginProxy always wraps
 * HjtLoginController, so callers of the proxy get that controller's flow.
 */
package com.gallatra.hjt.sdk.login

import com.gallatra.hjt.model.LoginParams
import ev.common.EVEngine

class LoginController(private val iLoginController: ILoginController) : ILoginController{

    override fun getPort(port: String?): Int {
        return iLoginController.getPort(port)
    }

    override fun login(engine: EVEngine?, params: LoginParams ,isSso: ((loginSettingBack : LoginSettingBack) -> Unit)?) {
        iLoginController.login(engine,params,isSso)
    }

    companion object{
        fun getLoginProxy(): LoginController {
            return LoginController(HjtLoginController())
        }
    }
}
