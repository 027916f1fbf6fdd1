/*
 * Runs the splash stage, which shows the splash page and a privacy-policy dialog and then routes
 * the user to auto login, the manual login screen or the main screen. SplashScreen reads the view
 * model's uiState. Once privacyPolicy is true, it calls autoLoginOrManualLogin, which does nothing
 * while the login warning dialog is up. That dialog's confirm callback then takes the same branch.
 * gotoMainPage uses CacheManager's login response and invite flag to pick the next screen.
 */
package com.gallatra.hjt.splash

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewModelScope
import com.gallatra.hjt.GallaTra
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.fragment.me.ChangePasswordActivity
import com.gallatra.hjt.login.Login
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.login.autoLogin
import com.gallatra.hjt.login.page.LoginWarningDialog
import com.gallatra.hjt.login.setLoginWarning
import com.gallatra.hjt.login.viewmodel.ILoginViewModel
import com.gallatra.hjt.login.viewmodel.LoginUiIntent
import com.gallatra.hjt.login.viewmodel.LoginViewModelPreview
import com.gallatra.hjt.sdkfw.EVSDKappExt
import com.gallatra.hjt.utils.dialog.ConfirmDialog
import com.gallatra.hjt.utils.dialog.setGoToButtonKt
import kotlinx.coroutines.launch
import v3.Logger2

@Composable
fun PrivacyDialog(
    model: ILoginViewModel = LoginViewModelPreview(),
    showDialog: Boolean = false,
    application: Application?,
    function: () -> Unit = {},
) {
    val context = LocalContext.current
    // The initial showDialog value lasts only until the DisposableEffect below recomputes
    // dialogShow on first composition and on each uuid change.
    var dialogShow by remember { mutableStateOf(showDialog) }
    if (dialogShow) {
        PrivacyPolicyDialog(
            onPositiveClick = {
                LoginSettings.getInstance().setPrivacyPolicy(true)
                model.sendUiIntent(LoginUiIntent.UpdateInfo)
                if (application != null) {
                    // The SDK is initialized only when an Application is supplied, so the preview,
                    // which passes null, skips it.
                    EVSDKappExt.run { application.initApp() }
                }
                dialogShow = false
            },
            onNegativeClick = {
                dialogShow = false
                CacheManager.getInstance().setInviteInfo(null)
                function()
            },
            onDismissRequest = {
                dialogShow = false
            }
        )
    }
    // Show the dialog only while the privacy policy is not yet accepted and no invite call is pending
    DisposableEffect(Unit, model.uiState.loginInfo.uuid) {
        dialogShow = !model.uiState.loginInfo.privacyPolicy && !CacheManager.getInstance().isInviteMakeCall()
        // Hides the dialog when the key changes or the composable leaves composition. The effect
        // then recomputes the flag for the new key.
        onDispose {
            dialogShow = false
        }
    }
}

@Composable
fun SplashScreen(
    model: ILoginViewModel = LoginViewModelPreview(),
    application: Application? = null,
    function: () -> Unit = {},
) {
    val uuid = model.uiState.loginInfo.uuid
    val showLoginWarningDialog =  model.uiState.cacheInfo.showLoginWarningDialog
    SplashPage()
    // This false is replaced at once by PrivacyDialog's DisposableEffect.
    PrivacyDialog(  model, false, application ,function)
    // Re-runs whenever uuid changes. If privacyPolicy is still false, nothing happens until the
    // next change.
    LaunchedEffect(Unit, uuid) {
        val privacyPolicy = model.uiState.loginInfo.privacyPolicy
        Logger2.info("LaunchedEffect when loginVersion changed ,[privacyPolicy:$privacyPolicy]")
        if (privacyPolicy ) {
            autoLoginOrManualLogin(model, function)
        }
    }

    if (showLoginWarningDialog){
        // Confirming records the warning with setLoginWarning(true), then takes the same auto or
        // manual branch as autoLoginOrManualLogin, without its warning-dialog check.
        LoginWarningDialog({
            model.setLoginWarning(true)
            if ( model.allowAutoLogin){
                model.autoLogin()
            }else{
                Login.actionStart()
                function()
            }
        })
    }
}

@Preview
@Composable
fun SplashScreenPreview() {
    SplashScreen( )
}
/**
 * Launched in viewModelScope, so the work is tied to the view model rather than to the effect that
 * called it.
 */
private fun autoLoginOrManualLogin(
    loginViewModel: ILoginViewModel,
    finishBlock: () -> Unit = {},
) {
    loginViewModel.viewModelScope.launch {
        Logger2.debug("goto login while sdk isReady ")
        val allowAutoLogin: Boolean = loginViewModel.allowAutoLogin
        Logger2.debug("goto login while sdk isReady ,can autologin ? $allowAutoLogin")
        // While the warning dialog is showing, both branches are skipped and the dialog's callback
        // takes over.
        if (loginViewModel.uiState.cacheInfo.showLoginWarningDialog.not()){
            if (allowAutoLogin){
                loginViewModel.autoLogin()
            }else{
                Login.actionStart()
                // finishBlock runs only on the manual-login path.
                finishBlock()
            }
        }
    }
}


/**
 * Finishing removes the splash from the back stack after the login screen is started.
 */
fun SplashActivity.gotoLoginPage() {
    Login.actionStart()
    this.finish()
}

fun SplashActivity.gotoMainPage() {

    // Built lazily, so the dialog exists only when the password-expiry branch below shows it.
    val dialog : ConfirmDialog by lazy{ ConfirmDialog.ConfirmBuilder(this)
        .contentType(false)
        .setGoToButtonKt { changePwdDialog ->
            ChangePasswordActivity.actionStart(this@gotoMainPage)
            changePwdDialog.dismiss()
            this@gotoMainPage.finish() }
        .build()}

    // When zero days are left before the password expires, the change-password dialog is shown
    // instead of the main screen, and its button finishes this activity.
    if (CacheManager.getInstance().getLoginResponse().daysBeforePasswordExpiration==0){
        dialog.show()
    }else {
        Logger2.info("login -isInviteMakeCall: ${CacheManager.getInstance().isInviteMakeCall()}" )
        if (CacheManager.getInstance().isInviteMakeCall()) {
            // A pending invite call starts GallaTra in invite mode, and the finish() at the end of
            // this branch closes the splash.
            GallaTra.actionStartAsInvite(this, 10)
        } else {
            // The intent's data is forwarded to GallaTra. With no intent, GallaTra starts without
            // data.
            intent?.let {
                Logger2.info("login - onCreate  data:${it.data}")
                GallaTra.actionStart(this, it.data)
                finish()
            } ?: let {
                Logger2.info("login - start gallatra without data intent")
                GallaTra.actionStart(this)
                finish()

            }
        }
        finish()

    }
}
