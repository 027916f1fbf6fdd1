/*
 * Handles an invite that carries a non-empty iamToken; a null or empty token is passed to the next
 * handler, or returns false if there is none. If a login user is cached, the token is ignored and
 * GallaTra is restarted. Without one, a sticky IAM_TOKEN_LOGIN event is posted and Login is
 * opened. Both branches finish the current activity and return true.
 */
package com.gallatra.hjt.invite

import android.app.Activity
import android.content.Context
import com.gallatra.hjt.GallaTra
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.login.Login
import v3.Logger2

class IamTokenInviteHandler(val ctx:Context) : InviteHandler(ctx) {

    override fun process(info : InviteHandlerInfo) : InviteHandlerResult {
        val iamToken = info.iamToken
        // Null becomes "", so null and empty tokens both take the delegation branch.
        val hasIamToken = (iamToken ?: "").isNotEmpty()
        Logger2.info("IamTokenHandler has iamToken? " + iamToken?.isNotEmpty())
        if (hasIamToken) {
            // 已经有设置的 iamToken
            val loginUser = CacheManager.getInstance().getLoginUser()
            // With a cached login user the token is not used; GallaTra restarts instead.
            if (loginUser != null) {
                // restart GallaTra
                Logger2.info("has Login User , skip handle login And need logout and login again.")
                // ctx and the inherited context are the same object, because the constructor
                // passes ctx to InviteHandler.
                GallaTra.actionStart(ctx)
                (context as Activity).finish()
                return InviteHandlerResult(true)
            }
            else {
                // 触发 iamToken 登录
                emitStickEventToLogin(info, InviteLoginType.IAM_TOKEN_LOGIN);
                Login.actionStart()
                (context as Activity).finish()
                Logger2.info("Process Web Invite with [IamTokenInviteHandler] ? true ")
                return InviteHandlerResult(true)
            }
        } else {
            Logger2.info("Process Web Invite with [IamTokenInviteHandler] ? false ")
            return if (getNextHandler() != null) { getNextHandler()!!.process(info) }
            else InviteHandlerResult(false)
        }
    }
}
