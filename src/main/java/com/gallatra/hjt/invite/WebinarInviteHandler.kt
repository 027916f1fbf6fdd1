/*
 * Handles webinar invites that need account authentication as one link in a handler chain, and
 * passes any other invite to the next handler. For a matching invite it checks the current login,
 * the target server and whether auto-login is possible. It then either opens the meeting directly
 * or clears login data and restarts at the login screen, and it saves the join parameters on every
 * matching path.
 */
package com.gallatra.hjt.invite

import android.app.Activity
import android.content.Context
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.login.Login
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.model.ConferenceType
import com.gallatra.hjt.model.InviteAuthType
import com.gallatra.hjt.sdkfw.EVSDK
import v3.Logger2

/**
 * @Description: 处理 Webinar 会议且为账号认证方式的邀请
 */
class WebinarInviteHandler(ctx: Context?) : InviteHandler(ctx) {

    override fun process(info: InviteHandlerInfo): InviteHandlerResult {
        val confType = ConferenceType.getConferenceType(info.conferenceType)
        val authType = InviteAuthType.getConferenceType(info.authType)
        val isLoginByAuth = (authType is InviteAuthType.ACCOUNT)
        if (confType is ConferenceType.WEBINAR && authType is InviteAuthType.ACCOUNT) {
            Logger2.info("Process Web Invite with [WebinarInviteHandler] ? true ")
            Logger2.info("Need login by auth ? [${isLoginByAuth}]")
            // check if already login
            val hasLoginAccount = hasLoginAccount()
            val isSameServer = isSameServer(info)
            val isCanAutoLogin = canAutoLogin()
            if (hasLoginAccount) {
                if (isSameServer) {
                    //相同服务器 登录后直接进会议
                    Logger2.info("processSessionJoin same server ,donot need logout")
                    saveJoinMeetingParam(info)
                    // The user is already logged in to the invite's server, so no login round-trip
                    // is needed; context must be a non-null Activity here, or the cast throws.
                    gotoGallaTra(true, context as Activity)
                } else {
                    //服务器不相同，登出跳转到登录页面，并携带参数
                    EVSDK.getInstance().appService.logout()
                    //清理登录的用户信息,切换到另外一台服务器
                    LoginSettings.getInstance().setLoginState(0, false)
                    CacheManager.getInstance().clearLoginCache()
                    emitStickEventToLogin(
                        info,
                        InviteLoginType.WEBINAR_LOGIN
                    )
                    saveJoinMeetingParam(info)
                    Login.actionStart()
                    (context as Activity).finish()
                }
            } else {
                // When not logged in: with auto-login possible and a different server, old login
                // data is cleared and the event is posted; without auto-login the event is always
                // posted; with auto-login and the same server no event is posted, and only the
                // saved parameters carry over.
                if (isCanAutoLogin && !isSameServer) {
                    //如果未登录，且服务器发生了变化，清理掉配置信息
                    //清理登录的用户信息,切换到另外一台服务器
                    LoginSettings.getInstance().setLoginState(0, false)
                    CacheManager.getInstance().clearLoginCache()
                    emitStickEventToLogin(
                        info,
                        InviteLoginType.WEBINAR_LOGIN
                    )
                }
                if (!isCanAutoLogin) {
                    //无法自动登录，所有情况都携带
                    emitStickEventToLogin(
                        info,
                        InviteLoginType.WEBINAR_LOGIN
                    )
                }
                saveJoinMeetingParam(info)
                //跳转到登录页面，并携带参数
                Login.actionStart()
                (context as Activity).finish()
            }
            // Every matching invite reports as handled, even when the work goes on at the login
            // screen.
            return InviteHandlerResult(true)
        } else {
            Logger2.info("Process Web Invite with [WebinarInviteHandler] ? false ")
            // Unmatched invites fall through the chain, and a missing next handler gives an
            // unhandled result.
            return getNextHandler()?.process(info) ?: InviteHandlerResult(false)
        }
    }

}
