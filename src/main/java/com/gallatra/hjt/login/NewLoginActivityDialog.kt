/*
 * Top-level helpers that run the invite-driven path into account login. Both dialog builders show
 * a two-button dialog: cancel drops the pending join-meeting state through cleanJoinMeetingParam.
 * The login button wipes the saved credentials and server, refills server details from the invite,
 * tells the view model to refresh and moves to the account login page. The two builders differ
 * only in title and body text.
 */
package com.gallatra.hjt.login

import android.content.Context
import androidx.navigation.NavController
import com.gallatra.hjt.R
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.invite.InviteHandlerInfo
import com.gallatra.hjt.login.viewmodel.ILoginViewModel
import com.gallatra.hjt.login.viewmodel.LoginUiIntent
import com.gallatra.hjt.utils.dialog.AppDialog
import v3.Logger2

/**
 * Both dialogs call this on cancel, so afterwards the cached join flag is false and the stored
 * parameters are null.
 */
fun cleanJoinMeetingParam() {
    Logger2.f("Clean Join Meeting Param")
    CacheManager.getInstance().setJoinMeetingFlag(false)
    CacheManager.getInstance().setJoinMeetingParam(null)
}

fun Context.routeAuth1Login(info: InviteHandlerInfo, loginViewModel: ILoginViewModel, navController: NavController? = null) {
    Logger2.f("routeWebinar() -> show dialog")
    AppDialog.Builder(this)
        .setTitle("会议")
        .setContent("请您点击继续加入进行登录，登录成功后将自动进入会议")
        .setCancelBtn(getString(R.string.cancel)) {
            cleanJoinMeetingParam()
            it.dismiss()
        }
        .setOkBtn(getString(R.string.to_login)) {
            // Empty strings overwrite any saved user, password and server before the invite's
            // details are filled in; UpdateInfo is sent only after that fill.
            loginViewModel.sendUiIntent(LoginUiIntent.SaveUserAndPwd("", ""))
            loginViewModel.sendUiIntent(LoginUiIntent.UpdateServer("", ""))
            LoginService.fillPrivateServerInfoAuto(info)
            loginViewModel.sendUiIntent(LoginUiIntent.UpdateInfo)
            // With a NavController the route is opened directly; without one the same route name
            // goes to the view model as a PageRoute intent.
            if (navController != null) {
                navController.navigate("page-account-login")
            } else {
                loginViewModel.sendUiIntent(LoginUiIntent.PageRoute("page-account-login"))
            }
            it.dismiss()
        }
        .createDialog()
        .show()
}

/**
 * Same flow as routeAuth1Login, with the webinar title and description taken from string resources
 * instead of fixed text.
 */
fun Context.routeWebinar(info: InviteHandlerInfo, loginViewModel: ILoginViewModel, navController: NavController? = null) {
    Logger2.f("routeWebinar() -> show dialog")
    AppDialog.Builder(this)
        .setTitle(getString(R.string.title_webinar))
        .setContent(getString(R.string.desc_webinar_dialog))
        .setCancelBtn(getString(R.string.cancel)) {
            cleanJoinMeetingParam()
            it.dismiss()
        }
        .setOkBtn(getString(R.string.to_login)) {
            loginViewModel.sendUiIntent(LoginUiIntent.SaveUserAndPwd("", ""))
            loginViewModel.sendUiIntent(LoginUiIntent.UpdateServer("", ""))
            LoginService.fillPrivateServerInfoAuto(info)
            loginViewModel.sendUiIntent(LoginUiIntent.UpdateInfo)
            if (navController != null) {
                navController.navigate("page-account-login")
            } else {
                loginViewModel.sendUiIntent(LoginUiIntent.PageRoute("page-account-login"))
            }
            // The dialog is dismissed only after the navigation request has been made.
            it.dismiss()
        }
        .createDialog()
        .show()
}
