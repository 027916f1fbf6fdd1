/*
 * Hosts the login flow in Compose: MainPage builds a NavHost of login, SSO, server, join, mobile,
 * two-factor, bind-account, setup and about routes, and most of these pages share one
 * ILoginViewModel and one NavController. A one-time effect sends UpdateInfo and collects the view
 * model's event flow, turning bind-account, two-factor, webinar-invite and account-login events
 * into navigation. Next to the graph it composes a double-back exit handler, the login warning
 * dialog that gates auto login, a notification permission request and a logout-from-another-device
 * dialog. Extensions cover auto login, leaving for the main screen after a password-expiry check,
 * and storing the warning choice.
 */
package com.gallatra.hjt.login

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.gallatra.hjt.GallaTra
import com.gallatra.hjt.R
import com.gallatra.hjt.base.backToHome
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.cache.PermissionCache
import com.gallatra.hjt.composektx.rememberLifecycle
import com.gallatra.hjt.fragment.me.AboutPageCompose
import com.gallatra.hjt.fragment.me.ChangePasswordActivity
import com.gallatra.hjt.login.page.JoinConfPage
import com.gallatra.hjt.login.page.LoginBindAccountPage
import com.gallatra.hjt.login.page.LoginPage
import com.gallatra.hjt.login.page.LoginPageTwoFactoryPage
import com.gallatra.hjt.login.page.LoginStartPageDevice
import com.gallatra.hjt.login.page.LoginWarningDialog
import com.gallatra.hjt.login.page.MoblieLoginPage
import com.gallatra.hjt.login.page.SSoSettingPage
import com.gallatra.hjt.login.page.ServerSettingPage
import com.gallatra.hjt.login.page.SetupPageComp
import com.gallatra.hjt.login.viewmodel.ILoginViewModel
import com.gallatra.hjt.login.viewmodel.LoginUiEvent
import com.gallatra.hjt.login.viewmodel.LoginUiIntent
import com.gallatra.hjt.login.viewmodel.LoginUiState
import com.gallatra.hjt.login.viewmodel.LoginViewModel
import com.gallatra.hjt.login.viewmodel.LoginViewModelPreview
import com.gallatra.hjt.ui.composableSlideInHorizontal
import com.gallatra.hjt.ui.composableSlideInVertically
import com.gallatra.hjt.utils.ToastUtils
import com.gallatra.hjt.utils.dialog.AppDialogCompose
import com.gallatra.hjt.utils.dialog.ConfirmDialog
import com.gallatra.hjt.utils.dialog.setGoToButtonKt
import com.gallatra.hjt.widget.PermissionWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import v3.Logger2

/**
 * Shared 300 ms fade, used as the default exit for the account pages.
 */
private val animExit = fadeOut(animationSpec = tween(300))

/**
 * Matching 300 ms fade-in, used as the default enter for the account pages.
 */
private val animEnter: EnterTransition = fadeIn(animationSpec = tween(300))

/**
 * Needs a second back press within 3 seconds to leave; the hosting context must be a
 * NewLoginActivity, because the second press casts to it and calls backToHome.
 */
@Composable
private fun ConfirmExitWithBack(back: Boolean = false) {
    var confirmToExitFlag = true
    var confirmToExitJob: Job? = null
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Enabled only when back is true, which MainPage passes only on the Start route, so other
    // pages keep normal back navigation.
    BackHandler(enabled = back) {
        if (confirmToExitFlag) {
            // First press shows the toast and clears the flag for 3000 ms. For example, a press at
            // 0 s and another at 2 s goes home, while a second press at 4 s only shows the toast
            // again because the flag has been reset.
            confirmToExitJob = scope.launch {
                ToastUtils.showToast(context, context.getString(R.string.exist_tips, context.getString(R.string.app_name)))
                confirmToExitFlag = false
                delay(3000)
                confirmToExitFlag = true
            }
        } else {
            // Cancels the pending reset so the timer stops once the exit has been confirmed.
            confirmToExitJob?.cancel("")
            confirmToExitFlag = true
            (context as NewLoginActivity).backToHome()
        }
    }
}

@Composable
@Preview(
    device = "spec:width=1440px,height=3200px,dpi=440",
    showSystemUi = true
)
fun MainPageLogoutTipPreview() {
    val vm = LoginViewModelPreview()
    // Gives the preview a state that carries logout device info, so the other-device dialog branch
    // can render.
    vm.uiState = LoginUiState(logoutDeviceInfo = LoginViewModel.LogoutDeviceInfo(true))
    MainPage(vm)
}

@Composable
@Preview(
    device = "spec:width=1440px,height=3200px,dpi=440",
    showSystemUi = true
)
fun MainPagePreview() {
    val vm = LoginViewModelPreview()
    MainPage(vm)
}

/**
 * The view model defaults to the real LoginViewModel and the size classes default to Compact;
 * previews pass a preview view model instead.
 */
@SuppressLint("NewApi")
@Composable
fun MainPage(
    loginViewModel: ILoginViewModel = viewModel<LoginViewModel>(),
    windowWidthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    windowHeightSizeClass: WindowHeightSizeClass = WindowHeightSizeClass.Compact
) {
    val nav = rememberNavController()
    val backStackEntry = nav.currentBackStackEntryAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // derivedStateOf makes readers recompose only when "is on Start" flips, not on every back
    // stack change.
    val isStartPage by remember { derivedStateOf { backStackEntry.value?.destination?.route == "Start" } }
    val systemUiController = rememberSystemUiController()
    // SideEffect runs after each successful composition and reapplies a white status bar with dark
    // icons.
    SideEffect {
        systemUiController.setStatusBarColor(Color.White, true)
    }
    // Read on each composition; the start callback below and the warning dialog both depend on it.
    val isShowLoginWarningDialog = loginViewModel.uiState.cacheInfo.showLoginWarningDialog
    val statusBarsPadding = Modifier.statusBarsPadding()
    // The status bar padding is set on the NavHost, so every page is laid out below the status
    // bar.
    NavHost(nav, startDestination = "Start", statusBarsPadding) {
        composable("Start") {
            LoginStartPageDevice(nav, windowWidthSizeClass, windowHeightSizeClass)
        }
        // Slide plus fade only when switching to or from the mobile page; any other neighbour gets
        // the shared 300 ms fade.
        composable(
            "page-account-login",
            enterTransition = {
                if (initialState.destination.route == "page-account-mobile") {
                    return@composable slideInHorizontally() + fadeIn(initialAlpha = 0.3f)
                } else {
                    animEnter
                }

            },
            exitTransition = {
                if (targetState.destination.route == "page-account-mobile") {
                    return@composable slideOutHorizontally() + fadeOut()
                } else {
                    animExit
                }
            }
        ) {
            LoginPage(loginViewModel, nav)
        }

        composableSlideInVertically("page-sso") {
            SSoSettingPage(
                loginViewModel,
                nav
            )
        }
        composableSlideInVertically("page-server") {
            ServerSettingPage(
                loginViewModel,
                nav
            )
        }
        // If no feature support is cached, the audio-conference switch argument falls back to
        // true.
        composableSlideInHorizontal("page-Join") {
            JoinConfPage(
                CacheManager.getInstance().getFeatureSupport()?.isSwitchingToAudioConference ?: true,
                loginViewModel,
                nav
            )
        }

        // Mirrors the account-login transitions with a 150 ms slide. An offset of it means the
        // full width, so the page enters from and leaves to the right edge.
        composable(
            "page-account-mobile",
            enterTransition = {
                if (initialState.destination.route == "page-account-login") {
                    slideInHorizontally(
                        animationSpec = tween(150, easing = FastOutSlowInEasing),
                        initialOffsetX = { it })
                } else {
                    animEnter
                }
            },
            exitTransition = {
                if (targetState.destination.route == "page-account-login") {
                    slideOutHorizontally(
                        animationSpec = tween(150, easing = FastOutSlowInEasing),
                        targetOffsetX = { it }) + fadeOut()
                } else {
                    animExit
                }
            }
        ) {
            MoblieLoginPage(loginViewModel, nav)
        }
        // Route strings must match the literals used in the event collector below, including this
        // spelling.
        composable("page-two-facoty") {
            LoginPageTwoFactoryPage(loginViewModel, nav)
        }
        composable("page-bind-account") {
            LoginBindAccountPage(loginViewModel, nav)
        }
        composableSlideInHorizontal("page-setup") {
            // Setup's callbacks pop back, open about, and open the server settings page, in that
            // order.
            SetupPageComp({ nav.popBackStack() }, { nav.navigate("page-about") }, { nav.navigate("page-server") })
        }

        composableSlideInHorizontal("page-about") {
            // Version check and the nine-click hook both cast the context to NewLoginActivity.
            AboutPageCompose({ (context as NewLoginActivity).checkVersion(true) }, { nav.popBackStack() }) {
                (context as NewLoginActivity).nineClick()
            }
        }
    }
    // Runs once when MainPage enters composition. The collector lives in rememberCoroutineScope,
    // which is cancelled when MainPage leaves, so onDispose has nothing to release.
    DisposableEffect(Unit) {
        loginViewModel.sendUiIntent(LoginUiIntent.UpdateInfo)
        scope.launch {
            loginViewModel.uiEventFlow.collect {
                if (it is LoginUiEvent.ErrorBindAccount) {
                    nav.navigate("page-bind-account")
                } else if (it is LoginUiEvent.ErrorTwoFactor) {
                    nav.navigate("page-two-facoty")
                } else if (it is LoginUiEvent.InviteToWebinar) {
                    context.routeWebinar(it.info, loginViewModel, nav)
                } else if (it is LoginUiEvent.PageToEvent && it.route === "page-account-login") {
                    nav.navigate(it.route) { popUpTo("Start") }
                }
            }
        }
        onDispose { }
    }
    rememberLifecycle {
        onLifeStart {
            if (!isShowLoginWarningDialog) loginViewModel.autoLogin() //弹窗消失才去执行自动登录
        }
    }
    ConfirmExitWithBack(isStartPage)
    // Confirming stores the warning as shown, which also sends UpdateInfo, and then tries auto
    // login. This is how auto login runs when the start callback skipped it.
    if (isShowLoginWarningDialog) LoginWarningDialog({ loginViewModel.setLoginWarning(true) ;loginViewModel.autoLogin()  })
    // Keyed on the width class, so it logs again each time the width class changes.
    LaunchedEffect(windowWidthSizeClass) {
        Logger2.debug("On Window widthSize changed $windowWidthSizeClass")
    }
    NotificationRequester(loginViewModel)
    AnotherDeviceLoginDialog(loginViewModel)
}

@SuppressLint("NewApi")
@Composable
private fun NotificationRequester(loginViewModel: ILoginViewModel, context: Context = LocalContext.current) {
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // POST_NOTIFICATIONS exists only from Android 13, so the result is recorded only there;
        // this marks the permission as asked whatever the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionCache.instance.setPermissionRequested(Manifest.permission.POST_NOTIFICATIONS)
        }
        Logger2.info("Notification Permission request result -> $it")
    }
    // Re-runs whenever the login uuid changes. It asks only after the privacy policy is accepted,
    // only if the permission is denied, and only if it was never asked before, so the user is
    // prompted at most once.
    LaunchedEffect(Unit, loginViewModel.uiState.loginInfo.uuid) {
        if (loginViewModel.uiState.loginInfo.privacyPolicy && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val res =
                PermissionWrapper.getInstance().checkNotificationPermission(context)
            Logger2.info("Check Notification Permission result $res")
            if (res == PermissionWrapper.PermissionCheckResult.DENIED &&
                !PermissionCache.instance.hasPermissionRequested(Manifest.permission.POST_NOTIFICATIONS)) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}

@Composable
private fun AnotherDeviceLoginDialog(loginViewModel: ILoginViewModel) {
    // Shown while logout info is present; tapping OK sends LogoutDeviceInfo(false), which clears
    // it.
    if (loginViewModel.uiState.logoutDeviceInfo.hasInfo) {
        AppDialogCompose(
            stringResource(id = R.string.dialog_logout_title),
            stringResource(id = R.string.dialog_logout_msg, loginViewModel.uiState.logoutDeviceInfo.deviceName),
            false, false, okBtnText = stringResource(id = R.string.known)
        ) {
            loginViewModel.sendUiIntent(LoginUiIntent.UpDateLoginOutInfo(LoginViewModel.LogoutDeviceInfo(false)))
        }
    }
}

/**
 * Does nothing when allowAutoLogin is false, so callers can invoke it freely.
 */
fun ILoginViewModel.autoLogin() {
    if (this.allowAutoLogin) {
        this.sendUiIntent(LoginUiIntent.AutoLogin)
        Logger2.info("Auto login ...")
    }
}

fun NewLoginActivity.gotoMainPage() {
    //检测密码是否过期，过期引导去修改密码
    val changePwdDialog by lazy {
        ConfirmDialog.ConfirmBuilder(this).contentType(false)
            .setGoToButtonKt { changePwdDialog ->
                ChangePasswordActivity.actionStart(this@gotoMainPage)
                changePwdDialog.dismiss()
            }.build()
    }
    // Only exactly 0 opens the change-password dialog, and then the login activity stays open. Any
    // other value, such as 5, starts the main screen.
    if (CacheManager.getInstance().passwordPolicy.daysBeforePasswordExpiration == 0) {
        changePwdDialog.show()
    } else {
        Logger2.debug("login -isInviteMakeCall: ${CacheManager.getInstance().isInviteMakeCall}")

        if (CacheManager.getInstance().isInviteMakeCall) {
            // An invite flag in the cache takes priority over any data carried by the launch
            // intent.
            GallaTra.actionStartAsInvite(this, 10)
        } else {
            val intent = this.intent
            if (intent != null) {
                Logger2.debug("login - onCreate  data:" + intent.data)
                // Forwards the launch intent's data URI as it is, which may be null.
                GallaTra.actionStart(this, intent.data)
            } else {
                Logger2.debug("login - start gallatra without data intent")
                GallaTra.actionStart(this)
            }
        }
        // Closes the login activity after the main screen has been started.
        finish()
    }
}

/**
 * Persists the flag, then sends UpdateInfo so the view model can refresh cacheInfo, where MainPage
 * reads showLoginWarningDialog.
 */
fun ILoginViewModel.setLoginWarning(status: Boolean) {
    CacheManager.getInstance().setLoginWarningShown(status)
    sendUiIntent(LoginUiIntent.UpdateInfo)
}
