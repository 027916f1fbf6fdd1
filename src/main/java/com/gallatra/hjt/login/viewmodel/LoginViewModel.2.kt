/*
 * Holds the login screen's Compose state and turns user intents into settings writes, state
 * refreshes and login calls. sendUiIntent runs one branch per LoginUiIntent, then records the
 * login type and the anonymous-join flag. Settings are written first, and the matching update*
 * helper then rebuilds a slice of uiState from the stores. Login requests go to EVSDK's appService
 * or LoginService, and their results come back through EventBus to onLoginEvent and
 * onWeChatCodeEvent. One-off outcomes such as success, errors, timeouts and page routes are pushed
 * through uiEventFlow. A 60-second countdown clears the logging-in flags if no result arrives.
 */
package com.gallatra.hjt.login.viewmodel

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.gallatra.hjt.R
import com.gallatra.hjt.cache.AudioSettingsCache
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.event.LoginResultEvent
import com.gallatra.hjt.event.LogoutEvent
import com.gallatra.hjt.event.WeChatCodeEvent
import com.gallatra.hjt.flowbus.FlowBus
import com.gallatra.hjt.fragment.dial.RecentPreference
import com.gallatra.hjt.invite.InviteHandlerInfo
import com.gallatra.hjt.ktx.ofMap
import com.gallatra.hjt.ktx.print
import com.gallatra.hjt.login.LoginService
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.login.privatePortDigit
import com.gallatra.hjt.model.LoginMobileParams
import com.gallatra.hjt.model.LoginParams
import com.gallatra.hjt.model.RecentConfData
import com.gallatra.hjt.sdkfw.EVSDK
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.get
import v3.Logger2

class LoginViewModel() : ILoginViewModel() {

    /**
     * Snapshot of the saved login fields. uuid gets a fresh random value for each new instance but
     * is kept by copy, so a LoginInfo rebuilt from unchanged settings still compares unequal to
     * the previous one.
     */
    data class LoginInfo(
        val userName: String = "",
        val password: String = "",
        val server: String = "",
        val port: String = "",
        val ssoDomain: String = "",
        val mobileNumber: String = "",
        val https: Boolean = false,
        val defaultJoinUserName: String = "",
        val privacyPolicy: Boolean = false,
        val keepLogin: Boolean = false,
        val uuid: String = UUID.randomUUID().toString()
    ) {
        /**
         * Leaves out password and uuid, so the value can be logged as updateLoginInfo does.
         */
        override fun toString(): String {
            return "oginInfo(" +
                    "userName=$userName, " +
                    "server=$server, " +
                    "port=$port, " +
                    "ssoDomain=$ssoDomain, " +
                    "mobileNumber=$mobileNumber, " +
                    "https=$https, " +
                    "defaultJoinUserName=$defaultJoinUserName, " +
                    "privacyPolicy=$privacyPolicy, " +
                    "keepLogin=$keepLogin," +
                    ")"
        }
    }

    /**
     * twoFactorPhoneNumber is stored with spaces removed by updateCache, and
     * showLoginWarningDialog is reset to false on each refresh.
     */
    data class CacheInfo(
        val recentConfList: List<RecentConfData> = emptyList(),
        val twoFactorPhoneNumber: String = "",
        val showLoginWarningDialog: Boolean = false
    )

    data class LogoutDeviceInfo(
        val hasInfo: Boolean = false,
        val deviceModel: String = "UnKnown",
        val osName: String = "UnKnown",
        val deviceName: String = "UnKnown"
    )

    data class SettingInfo(
        val isCameraOn: Boolean = false,
        val isAudioOn: Boolean = false
    )


    /**
     * With replay 0 a new collector gets no earlier events. The single extra slot plus DROP_OLDEST
     * means tryEmit never fails, and a slow collector sees only the newest pending event.
     */
    private val _uiEventFlow = MutableSharedFlow<LoginUiEvent>(replay = 0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Both stores are resolved from Koin once, at construction.
     */
    private val loginSettings: LoginSettings = get()
    private val appSettings: AudioSettingsCache = get()

    /**
     * Treats anything other than EmptyEvent as a failed check. It emits that event and returns
     * true, and EmptyEvent returns false with nothing emitted.
     */
    private fun emitIfIsAnError(checkResult: LoginUiEvent): Boolean {
        if (checkResult != LoginUiEvent.EmptyEvent) {
            _uiEventFlow.tryEmit(checkResult)
            return true
        }
        return false
    }

    /**
     * Auto login needs both conditions. For example, loginRetry false after a failed login gives
     * false even when the settings allow auto login.
     */
    override val allowAutoLogin: Boolean get() {
        val result = !loginSettings.isCannotAutoLogin() && loginRetry
        Logger2.d("Get allowAutoLogin [cannotAutoLogin:" + loginSettings.isCannotAutoLogin() + " ,loginRetry:" + loginRetry + "}]")
        return result
    }

    /**
     * Backed by LoginViewCache.instance rather than a field, so the flag is shared with anything
     * else reading that cache.
     */
    private var loginRetry: Boolean
        get() {
            return LoginViewCache.instance.loginRetry
        }
        set(value) {
            LoginViewCache.instance.loginRetry = value
        }


    override val uiEventFlow: SharedFlow<LoginUiEvent> = _uiEventFlow

    /**
     * Set on the IO scope when RequestVerifyCode returns and read by LoginWithMobile. It stays at
     * its last value, or empty, until a request completes.
     */
    var verifyCodeRequestId: String = ""

    /**
     * Chooses the two-factor page only when a phone number is cached, and otherwise emits a
     * generic login failure. updateCache then copies that number, without spaces, into uiState.
     */
    private fun pageToTwoFactory(){
        val context = this.get<Context>();
        val result =  if (!TextUtils.isEmpty(CacheManager.getInstance().twoFactorPhoneNumber))
            LoginUiEvent.ErrorTwoFactor
        else
            LoginUiEvent.UIErrorEvent(context.getString(R.string.login_fail))
        Logger2.i("pageToTwoFactory $result")
        _uiEventFlow.tryEmit(result)
        updateCache()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginResultEvent) {
        // Clearing both flags also makes a pending timeout countdown skip its error.
        uiState = uiState.copy(isLogining =  false,isAutoLogining =  false)
        // Results are ignored once logged in or for anonymous joins.
        if (CacheManager.getInstance().isLoggedIn || event.isAnonymous) {
            return
        }
        Logger2.i("Login response code : ${event.code}")
        if (event.code == LoginResultEvent.LOGIN_SUCCESS){
            _uiEventFlow.tryEmit(LoginUiEvent.LoginSuccess)
            return
        }else{
             // Any failure disables retry, so allowAutoLogin reports false afterwards.
             loginRetry = false;
        }
        when(event.code){
            // two-factor verification required
            1127 -> pageToTwoFactory()
            // account has to be bound first
            3103, 13103 ->
                _uiEventFlow.tryEmit(LoginUiEvent.ErrorBindAccount)
            else -> _uiEventFlow.tryEmit(LoginUiEvent.ErrorEvent(event.code,event.message))
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeChatCodeEvent(event: WeChatCodeEvent) {
        Logger2.d("onWechatCodeEvent $event")
        // Receiving a WeChat code counts as accepting the privacy policy.
        loginSettings.setPrivacyPolicy(true)
        // A pending binding request consumes the code to bind WeChat and clears the flag.
        // Otherwise the code is used to log in, and the result arrives later through onLoginEvent.
        if (CacheManager.getInstance().isWeChatBinding) {
            EVSDK.instance.appService.boundWechat("YOUR_WECHAT_APP_ID", event.code)
            CacheManager.getInstance().isWeChatBinding = (false)
            _uiEventFlow.tryEmit(LoginUiEvent.LoginSuccess)
            Logger2.d("onWechatCodeEvent gotoMainPage ")
        } else {
            EVSDK.instance.appService.loginWithWeChat(event.code)
            Logger2.d("onWechatCodeEvent loginWithWeChat ")
        }
    }

    /**
     * Backed by mutableStateOf, so each reassignment is observed by Compose. Updates always
     * replace the whole LoginUiState through copy rather than mutating it.
     */
    override var uiState: LoginUiState by mutableStateOf(
        LoginUiState(
            loginInfo = LoginInfo(
                userName = loginSettings.getUserName(false) ?: "",
                password = loginSettings.getPassword(false) ?: "",
                server = loginSettings.getPrivateLoginServer() ?: "",
                port = loginSettings.privatePortDigit(),
                ssoDomain = loginSettings.getSsoDomain() ?: "",
                mobileNumber = loginSettings.privateMobileNumber,
                https = loginSettings.isPrivateHttps,
                defaultJoinUserName = loginSettings.getPrivateJoinMeetingDisplayName(),
                privacyPolicy = loginSettings.isPrivacyPolicy(),
                keepLogin = loginSettings.isKeepLogin
            ).also {
                // Logs each field through ofMap so the startup values can be compared with later
                // updates.
                Logger2.d("OnLoginInfoUpdate ${it.ofMap()?.print { value -> " $value " }}")
            },
            settingInfo = SettingInfo(
                isCameraOn = !appSettings.isCameraMute(),
                isAudioOn = !appSettings.isAudioMute()
            ).also { Logger2.d("OnSettingInfoUpdate ${it.ofMap()?.print { value -> " $value " }}") },
            cacheInfo = CacheInfo(
                recentConfList = RecentPreference.instance.getRecentListData()
            ).also { Logger2.d("OnCacheInfoUpdate ${it.ofMap()?.print { value -> " $value " }}") },
        )
    )

    /**
     * Created lazily on first use. SupervisorJob stops one failed request from cancelling others,
     * and the handler logs failures instead of rethrowing them. The scope is independent of
     * viewModelScope.
     */
    private val ioScope by lazy {
        CoroutineScope(
            Dispatchers.IO + CoroutineName("LoginViewModel_io") + SupervisorJob() +
                    CoroutineExceptionHandler { _, throwable ->
                        Logger2.d("LoginViewModel io error: ${throwable.message}}")
                    })
    }

    /**
     * Property initializers above run first, so uiState exists before any main-thread event can
     * reach the handlers.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Paired with the EventBus.getDefault().register(this) call in init on the same instance.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    fun routePageJoinWebinar(info:InviteHandlerInfo){
        _uiEventFlow.tryEmit(LoginUiEvent.InviteToWebinar(info))
    }

    /**
     * Intents other than the five listed leave the anonymous flag as it was.
     */
    private fun setIsAnonymousJoin(uiIntent: LoginUiIntent){
        if (uiIntent is LoginUiIntent.AnonymousJoin) {
            CacheManager.getInstance().setAnonymousJoin(true);
        } else if ((uiIntent is LoginUiIntent.LoginWithPassword) || (uiIntent is LoginUiIntent.LoginWithMobile) || (uiIntent is LoginUiIntent.LoginWithTwoFactor) || (uiIntent is LoginUiIntent.LoginWithIamToken) ) {
            CacheManager.getInstance().setAnonymousJoin(false);
        }
    }

    /**
     * Records which login method was last attempted, and other intents leave the stored state
     * unchanged.
     */
    private fun setLoginStateType(uiIntent: LoginUiIntent){
        if (uiIntent is LoginUiIntent.LoginWithPassword)
        {
            loginSettings.setPasswordLoginState();
        } else if (uiIntent is LoginUiIntent.LoginWithMobile)
        {
            loginSettings.setMobileLoginState(true);
        } else if (uiIntent is LoginUiIntent.LoginWithTwoFactor)
        {
            loginSettings.setTwoFactorLoginState();
        } else if (uiIntent is LoginUiIntent.LoginWithIamToken)
        {
            loginSettings.setIamTokenLoginState();
        }
    }

    override fun sendUiEvent(uiIntent: LoginUiEvent) {
        _uiEventFlow.tryEmit(uiIntent)
    }

    /**
     * Only one countdown exists at a time, and starting a new one cancels the previous job.
     */
    private var timeoutJob: Job? = null

    /**
     * Sets isAutoLogining even for manual logins so the check after the delay sees an attempt in
     * progress. The delay is 60*1000 = 60000 ms, and the timeout error is emitted only if no
     * result cleared the flags by then.
     */
    private fun startTimeoutCountDown(){
        timeoutJob?.cancel()
        timeoutJob = viewModelScope.launch {
            val context = this@LoginViewModel.get<Context>();
            uiState = uiState.copy(isAutoLogining = true)
            delay(60*1000.toLong())
            if(uiState.isLogining || uiState.isAutoLogining){
                _uiEventFlow.tryEmit(LoginUiEvent.UIErrorEvent(context.getString(R.string.connect_timeout)))
                uiState = uiState.copy(isLogining = false,isAutoLogining = false)
            }

        }

    }

    /**
     * Camera and audio flags are stored as mutes, so both are inverted, for example mute true
     * gives isCameraOn false.
     */
    private fun updateAppSetting() {
        val newSettingInfo = uiState.settingInfo.copy(
            isCameraOn = !appSettings.isCameraMute(),
            isAudioOn = !appSettings.isAudioMute()
        )
        Logger2.d("new settingInfo $newSettingInfo")
        uiState = uiState.copy(settingInfo = newSettingInfo)
    }

    /**
     * Spaces are stripped from the cached phone number, for example "12 34" becomes "1234", and
     * null becomes an empty string.
     */
    private fun updateCache() {
        val newCacheInfo = uiState.cacheInfo.copy(
            recentConfList = RecentPreference.instance.getRecentListData(),
            twoFactorPhoneNumber = CacheManager.getInstance().twoFactorPhoneNumber?.replace(" ", "") ?: "",
            showLoginWarningDialog = false
        )
        uiState = uiState.copy(cacheInfo = newCacheInfo)
    }

    /**
     * Rebuilt fully from LoginSettings rather than copied, so any field written to the settings
     * elsewhere also appears here.
     */
    private fun updateLoginInfo(){
        val newLoginInfo = LoginInfo(
            userName = (loginSettings.getUserName(false) ?: "").trim(),
            password = (loginSettings.getPassword(false) ?: "").trim(),
            server = (loginSettings.getPrivateLoginServer() ?: "").trim(),
            port = loginSettings.privatePortDigit(),
            ssoDomain = loginSettings.getSsoDomain() ?: "",
            https = loginSettings.isPrivateHttps(),
            mobileNumber = loginSettings.privateMobileNumber,
            defaultJoinUserName = loginSettings.getPrivateJoinMeetingDisplayName(),
            privacyPolicy = loginSettings.isPrivacyPolicy(),
            keepLogin = loginSettings.isKeepLogin
        )
        Logger2.i("OnLoginUpdate $newLoginInfo")
        uiState = uiState.copy(loginInfo = newLoginInfo)
    }

    /**
     * The branch runs first, and setLoginStateType and setIsAnonymousJoin then run for every
     * intent. The early returns in RequestVerifyCode and LoginWithIamToken skip both.
     */
    override fun sendUiIntent(uiIntent: LoginUiIntent) {
        Logger2.d("SendUiIntent $uiIntent")
        when(uiIntent){
            is LoginUiIntent.UpdateSSO -> {
                loginSettings.setSsoDomain(uiIntent.newSSO.trim())
                updateLoginInfo()
            }
            is LoginUiIntent.UpdateServer -> {
                loginSettings.setPrivateLoginServer(uiIntent.server.trim())
                loginSettings.setPrivatePort(uiIntent.port.trim())
                loginSettings.setPrivateHttps(uiIntent.enableHttps)
                updateLoginInfo()
            }
            is LoginUiIntent.UpdateEnableHttps -> {
                loginSettings.setPrivateHttps(uiIntent.enable)
                updateLoginInfo()
            }
            is LoginUiIntent.UpdateInfo -> {
                updateLoginInfo()
                updateAppSetting()
                updateCache()
            }
            is LoginUiIntent.UpdateCamAndMicSetting -> {
                updateAppSetting()
            }
            is LoginUiIntent.UpdateAppSetting -> {
                appSettings.setCameraMute(uiIntent.isCameraMute)
                appSettings.setAudioMute(uiIntent.isAudioMute)
                updateAppSetting()
            }
            is LoginUiIntent.AutoLogin -> {
                // Flags are set before the 500 ms delay so the UI shows progress at once. No
                // timeout countdown is started for this path.
                uiState = uiState.copy(isLogining = true,isAutoLogining = true)
                viewModelScope.launch {
                    delay(500)
                    LoginService.autoLogin()
                }
            }
            is LoginUiIntent.AnonymousJoin -> {
                // Trimmed input is passed on. emitIfIsAnError forwards the returned event unless
                // it is EmptyEvent, and login info is refreshed either way.
                val event = anonymousJoin(
                    videoMode = uiIntent.isVideo,
                    confId = uiIntent.confNum,
                    inputName = uiIntent.displayName.trim(),
                    isCameraMute = uiIntent.isCameraMute,
                    isAudioMute = uiIntent.isAudioMute,
                )
                emitIfIsAnError(event)
                updateLoginInfo()
            }
            is LoginUiIntent.CleanRecentConf -> {
                // Replaces the whole CacheInfo, which also resets twoFactorPhoneNumber and
                // showLoginWarningDialog to their defaults.
                RecentPreference.instance.cleanDataList()
                uiState = uiState.copy(
                    cacheInfo = CacheInfo(
                        recentConfList = RecentPreference.instance.getRecentListData()
                    )
                )
            }
            is LoginUiIntent.LoginWithPassword -> {
                // User name and password come from the intent, and server, port, domain and https
                // come from stored settings. launch returns at once, so the countdown starts
                // without waiting for the request.
                viewModelScope.launch {
                    val appService = EVSDK.instance.appService
                    val loginParams = LoginParams()
                    loginParams.user_name = uiIntent.userName.trim()
                    loginParams.password = uiIntent.password.trim()
                    loginParams.domain = loginSettings.getSsoDomain().trim()
                    loginParams.https = loginSettings.isPrivateHttps
                    loginParams.port = loginSettings.privatePortDigit()
                    loginParams.serverAddress = loginSettings.getPrivateLoginServer().trim()
                    appService.loginInThread(loginParams)
                }
                startTimeoutCountDown()
            }
            is LoginUiIntent.BindAccount -> {
                bindAccount(
                    userName = uiIntent.userName.trim(),
                    pwd = uiIntent.password.trim()
                )
            }
            is LoginUiIntent.SaveUserAndPwd -> {
                loginSettings.setUserName(uiIntent.userName.trim())
                loginSettings.setPassword(uiIntent.password.trim())
                updateLoginInfo()
            }
            is LoginUiIntent.SaveMobileNumber -> {
                loginSettings.setPrivateMobileNumber(uiIntent.mobileNumber.trim())
                updateLoginInfo()
            }
            is LoginUiIntent.RequestVerifyCode -> {
                // A true result means the number failed the check and its error was already
                // emitted, so no code is requested.
                val enableVerifyCodeLogin = emitIfIsAnError(
                    checkPhoneNumber(uiIntent.phoneNumber.trim())
                )
                if (enableVerifyCodeLogin) return
                // Server and port come from the current uiState, so they reflect the last
                // updateLoginInfo.
                ioScope.launch {
                    verifyCodeRequestId = EVSDK.instance.appService.getVerificationCode(
                        uiState.loginInfo.server,
                        uiIntent.phoneNumber.trim(),
                        uiState.loginInfo.port
                    )
                    Logger2.i("RequestVerifyCode requestId:$verifyCodeRequestId")
                }
            }
            is LoginUiIntent.RequestTwoVerifyCode -> {
                // Only asks for a code. No state change or countdown follows.
                EVSDK.instance.appService.getTwoFactorAuthCode("cellphone",1)
            }
            is LoginUiIntent.LoginWithTwoFactor ->{
                viewModelScope.launch {
                    EVSDK.instance.appService.loginWithTwoFactorAuthCode(uiIntent.verificationCode,"cellphone",1)
                }
                startTimeoutCountDown()
            }
            is LoginUiIntent.LoginWithMobile -> {
                viewModelScope.launch {
                    val appService = EVSDK.instance.appService
                    val loginParams = LoginMobileParams()
                    // This trim form also strips control characters below space, not just blanks.
                    loginParams.mobileNumber = uiIntent.phoneNumber.trim { it <= ' ' }
                    loginParams.authcode_requestId = verifyCodeRequestId
                    loginParams.verification_code = uiIntent.code.trim { it <= ' ' }
                    loginParams.serverAddress = uiState.loginInfo.server
                    loginParams.port = uiState.loginInfo.port
                    appService.loginWithPhoneNumber(loginParams)
                }
                // The number is saved as soon as the attempt starts, whatever the login result.
                loginSettings.setPrivateMobileNumber(uiIntent.phoneNumber.trim { it <= ' ' })
                startTimeoutCountDown()
            }
            is LoginUiIntent.LoginWithIamToken -> {
                // An empty address stops here, before any setting is written.
                if (uiIntent.address.isEmpty()){
                    Logger2.w("Empty host address in [LoginWithIamToken] ,return .")
                    return
                }
                // Writes through LoginSettings.getInstance() and does not call updateLoginInfo or
                // start a countdown, so uiState keeps the previous server until another refresh.
                LoginSettings.getInstance().setPrivateLoginServer(uiIntent.address);
                LoginSettings.getInstance().setPrivatePort(uiIntent.port);
                LoginSettings.getInstance().setPrivateHttps(uiIntent.isHttps);
                viewModelScope.launch {
                    LoginService.loginWithIamToken(uiIntent.address,uiIntent.port,uiIntent.isHttps,uiIntent.iamToken)
                }
            }
            is LoginUiIntent.LoginWithSession -> {
                viewModelScope.launch {
                    LoginService.loginWithSession(uiIntent.params ,uiIntent.islocal)
                }
                startTimeoutCountDown()
            }
            is LoginUiIntent.PageRoute -> {
                _uiEventFlow.tryEmit(LoginUiEvent.PageToEvent(uiIntent.path))
            }
            is LoginUiIntent.SetKeepLogin -> {
                loginSettings.setKeepLogin(uiIntent.keep)
                updateLoginInfo()
            }
            is LoginUiIntent.UpDateLoginOutInfo -> {
                // Copies each field into the local LogoutDeviceInfo shape.
                uiState = uiState.copy(logoutDeviceInfo = LogoutDeviceInfo(uiIntent.info.hasInfo,uiIntent.info.deviceModel,uiIntent.info.osName,uiIntent.info.deviceName))
                // Clears the sticky LogoutEvent so it is not delivered again to later subscribers.
                FlowBus.withStick<LogoutEvent?>(LogoutEvent::class.java.getName()).removeStick()
            }
        }
        setLoginStateType(uiIntent);
        setIsAnonymousJoin(uiIntent);
    }
}
