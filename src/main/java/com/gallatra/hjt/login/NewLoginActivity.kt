/*
 * Hosts the Compose login screen and reacts to what the login view model emits. onCreate sets the
 * content, sized by the window size class, then starts one lifecycle-bound coroutine. That
 * coroutine may run a one-off version check, registers for logout events and then collects UI
 * events, turning them into navigation or toasts. Logout events and user choices flow into the
 * view model as LoginUiIntent values, while results come back through uiEventFlow. Later intents
 * arrive through onNewIntent, and each resume calls showMeetingEndDialog.
 */
package com.gallatra.hjt.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallatra.hjt.base.BaseComponentActivity
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.event.LogoutEvent
import com.gallatra.hjt.flowbus.FlowBus
import com.gallatra.hjt.ktx.toast
import com.gallatra.hjt.login.viewmodel.ILoginViewModel
import com.gallatra.hjt.login.viewmodel.LoginUiEvent
import com.gallatra.hjt.login.viewmodel.LoginUiIntent
import com.gallatra.hjt.login.viewmodel.LoginViewModel
import com.gallatra.hjt.utils.ToastUtils
import com.gallatra.hjt.utils.dialog.AppConnectDialog
import com.gallatra.hjt.utils.dialog.AppDialog
import com.gallatra.module_router.RouteManager
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import v3.Logger2

@Route(path = "/hjt/login")
class NewLoginActivity : BaseComponentActivity() {
    /**
     * Koin creates a LoginViewModel behind the interface type; onCreate later casts it back to
     * LoginViewModel, so the two must stay the same class or that cast throws.
     */
    internal val loginViewModel: ILoginViewModel by viewModel<LoginViewModel>()

    var appConnectDialog: AppConnectDialog? = null
    var passwordDialog: AppDialog? = null

    @Volatile
    var showMeetingEndFlag = false

    /**
     * Each logout event is copied field by field into a LogoutDeviceInfo whose first argument is
     * true and sent to the view model as an UpDateLoginOutInfo intent.
     */
    internal fun collectLogoutEvent() { // 登出事件
        FlowBus.withStick<LogoutEvent>(LogoutEvent::class.java.name).register(this) {
            Logger2.a("${it.deviceInfo}")
            loginViewModel.sendUiIntent(LoginUiIntent.UpDateLoginOutInfo(LoginViewModel.LogoutDeviceInfo(true, it.deviceInfo.deviceModel, it.deviceInfo.osName, it.deviceInfo.deviceName)))
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val wsc = calculateWindowSizeClass(this)
            MainPage(loginViewModel, wsc.widthSizeClass, wsc.heightSizeClass)
        }
        lifecycleScope.launch { // launchCollect
            // The lifecycle only drops below CREATED on destroy, so this block runs once per
            // activity instance and is cancelled when the activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The version check runs only when auto-login is not allowed, the launching intent
                // holds no web invite and the cached flag is set; clearing the flag afterwards
                // stops later launches from checking again until the flag is set once more.
                if (!loginViewModel.allowAutoLogin) {
                    if (!hasWebInvite(intent)) {
                        if (CacheManager.getInstance().isCheckVersionOnLogin()) {
                            checkVersion(false)
                            CacheManager.getInstance().setCheckVersionOnLogin(false)
                        }
                    }
                }

                // 登出事件
                collectLogoutEvent()

                // ui事件collect
                loginViewModel.uiEventFlow.collect {
                    Logger2.b("uiEventCollect: $it")
                    when (it) {
                        is LoginUiEvent.LoginSuccess -> {
                            // When the cache says to skip the main page, success is only announced
                            // by ToastUtils; otherwise the main page opens.
                            if (CacheManager.getInstance().shouldSkipMainPage()) {
                                ToastUtils.onLoginSuccess()
                            } else {
                                gotoMainPage()
                            }
                        }
                        is LoginUiEvent.ErrorEvent -> {
                            Logger2.b(it.toString())
                            toast(it.errorMsg)
                        }
                        is LoginUiEvent.UIErrorEvent -> {
                            Logger2.b(it.toString())
                            toast(it.msg)
                        }
                        is LoginUiEvent.PageToEvent -> {
                            // Only this route name is handled here; any other PageToEvent, like
                            // any other event type, is ignored.
                            if (it.route == "AnonymousConnting") { // 进入匿名会议
                                gotoAnonymousMeeting(this@NewLoginActivity)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        addExtLifecycleObserver()

        receiveFlowBus(loginViewModel as LoginViewModel)
        collectCallEventFlow()
    }

    /**
     * An existing instance brought forward receives later intents here rather than through
     * onCreate, so invites are handled again at this point.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleWebInvite(intent, "onNewIntent")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one.
        showMeetingEndDialog()
    }

    companion object {
        fun actionStart(context: Context) {
            // The flags go to the router: NEW_TASK allows a start from a non-activity context, and
            // REORDER_TO_FRONT brings an existing login activity to the front of its task.
            RouteManager.instance.navToLoginPage(null, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
    }
}
