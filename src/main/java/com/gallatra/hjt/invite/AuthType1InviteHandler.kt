/*
 * Handles an invite link only when its auth type maps to InviteAuthType.ACCOUNT; any other type
 * goes to the next handler, or returns false if there is none. The route depends on three checks:
 * is an account logged in, does the invite point to the same server, and can the app log in
 * automatically. A logged-in user on the same server keeps the session, saves the meeting
 * parameters and goes straight to GallaTra. Every other case ends on the Login screen with the
 * meeting parameters saved, after a logout and cache reset if the server differs.
 */
package com.gallatra.hjt.invite

import android.app.Activity
import android.content.Context
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.login.Login
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.model.InviteAuthType
import com.gallatra.hjt.sdkfw.EVSDK
import v3.Logger2

class AuthType1InviteHandler(ctx: Context?) : InviteHandler(ctx) {
    
    override fun process(info : InviteHandlerInfo) : InviteHandlerResult {
        val authType = info.authType
        // Computed with the same test as the next line's condition.
        val isAuthType1 : Boolean = InviteAuthType.getConferenceType(authType) is InviteAuthType.ACCOUNT
        if (InviteAuthType.getConferenceType(authType) is InviteAuthType.ACCOUNT) {
            Logger2.info("Process Web Invite with [AuthType1InviteHandler] ? true ")
            Logger2.info("Need login by auth ? [$isAuthType1]")
            
            val hasLoginAccount = hasLoginAccount()
            val sameServer = isSameServer(info)
            val canAutoLogin = canAutoLogin()
            if (hasLoginAccount) {
                if (sameServer) {
                    Logger2.info("processSessionJoin same server ,donot need logout")
                    saveJoinMeetingParam(info)
                    // The context must be an Activity here; gotoGallaTra finishes it after
                    // launching GallaTra with direct dial-out set.
                    gotoGallaTra(true, context as Activity)
                } else {
                    // logout
                    EVSDK.getInstance().appService.logout()
                    LoginSettings.getInstance().setLoginState(0,false)
                    // clear user cache info
                    CacheManager.getInstance().clearUserCache()
                    // 触发login 重管理器登录
                    emitStickEventToLogin(info, InviteLoginType.AUTHTYPE1_LOGIN_NO_CONF_TYPE);
                    // save invite info for join-meeting
                    saveJoinMeetingParam(info)
                    // 只进入Login
                    Login.actionStart()
                    (context as Activity).finish()
                }
            } else {
                // Three cases: auto-login on the same server resets nothing and posts no event;
                // auto-login on another server resets the login state and cache and posts the
                // sticky event; no auto-login only posts the event.
                if (canAutoLogin && !sameServer) {
                    LoginSettings.getInstance().setLoginState(0,false)
                    // clear user cache info
                    CacheManager.getInstance().clearUserCache()
                    // 触发login 重新登录
                    emitStickEventToLogin(info, InviteLoginType.AUTHTYPE1_LOGIN_NO_CONF_TYPE);
                }
                if (!canAutoLogin) {
                    // 未曾登录过， 触发 登录页的显示
                    emitStickEventToLogin(info, InviteLoginType.AUTHTYPE1_LOGIN_NO_CONF_TYPE);
                }
                // save invite info for join-meeting
                saveJoinMeetingParam(info)
                Login.actionStart()
                (context as Activity).finish()
            }
            // Returned in every ACCOUNT branch, so later handlers never see this invite.
            return InviteHandlerResult(true)
        } else {
            Logger2.info("Process Web Invite with [AuthType1InviteHandler] ? false ")
            // Passes the same info unchanged down the chain.
            return if (getNextHandler() != null) { getNextHandler()!!.process(info) }
            else InviteHandlerResult(false)
        }
    }
}
