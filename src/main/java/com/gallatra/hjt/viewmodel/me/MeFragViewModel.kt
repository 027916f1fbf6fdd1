/*
 * Backs the Me screen: it seeds a Compose state from cached login data, then keeps it current from
 * EventBus events and a background WeChat check. Each change replaces uiState with a modified
 * copy, and one-off results go to the screen through a shared flow. EventBus registration begins
 * in the constructor and ends in onCleared.
 */
package com.gallatra.hjt.viewmodel.me

import org.greenrobot.eventbus.EventBus
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.event.AvatarUploadEvent
import com.gallatra.hjt.event.FileMessageEvent
import com.gallatra.hjt.event.LoginResultEvent
import com.gallatra.hjt.event.UserInfoEvent
import com.gallatra.hjt.event.WeChatCodeEvent
import com.gallatra.hjt.ktx.ofMap
import com.gallatra.hjt.ktx.print
import com.gallatra.hjt.ktx.withTimeoutOrDefault
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.model.PermissionRequestType
import com.gallatra.hjt.model.RestLoginResp
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.module_router.RouteManager
import com.gallatra.module_router.ServiceProviderModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import v3.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeFragViewModel : IMeFragViewModel() {

    private val uiStateHolder: MutableState<MeUiState>

    /**
     * Seeds the state from the cache. Missing values become empty strings or false, except that
     * site-name editing defaults to true and userInfo falls back to RestLoginResp(0).
     */
    init {
        val uiState = MeUiState(
            userName = CacheManager.getInstance().getLoginResp()?.username ?: "",
            displayName = CacheManager.getInstance().getLoginResp()?.displayName ?: "",
            recentConfInfoFilePath = CacheManager.getInstance().getRecentConfInfoFilePath() ?: "",
            avatarFileLastModifyTime = System.currentTimeMillis(),
            userHead = TextUtils.isEmpty(""),
            isPasswordChangeable = CacheManager.getInstance().getFeatureSupport()?.isVds ?: false,
            showLoading = false,
            thirdLoginState = LoginSettings.getInstance().isThirdPartyLogin() || LoginSettings.getInstance().isExternalAccountLogin(),
            userInfo = CacheManager.getInstance().getLoginResp() ?: RestLoginResp(0),
            isSiteNameChangeable = CacheManager.getInstance().getFeatureSupport()?.isSitenameIsChangeable ?: true,
            showSettingLayout = true,
            hasLocationModule = RouteManager.instance.localService != null,
            showLocationLayout = false,
        )

        Logger.debug("Data init ${uiState.ofMap()?.print { it.toString() }}")
        uiStateHolder = mutableStateOf(uiState)
    }

    /**
     * No replay and one extra buffer slot: a busy collector can lag by one event, and tryEmit then
     * returns false and drops further events. With no collector at all, events are simply lost.
     */
    private val _uiEventFlow = MutableSharedFlow<MeEvent>(0,1,
        onBufferOverflow = BufferOverflow.SUSPEND)
    override val uiEventFlow: SharedFlow<MeEvent>
        get() = _uiEventFlow

    /**
     * Runs only after uiStateHolder and _uiEventFlow exist, because registering can deliver the
     * sticky LocationInfo at once and its handler reads uiState.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Reads and writes this class's own holder rather than the base class's private one, so every
     * handler here changes the state that uiState readers see.
     */
    override var uiState: MeUiState
        get() = uiStateHolder.value
        set(value) {
            uiStateHolder.value = value
        }

    private fun checkWechatBound() {
        viewModelScope.launch {
            val currentTimeMillis = System.currentTimeMillis()
            // Asks the SDK on an IO thread whether WeChat binding should show, allowing 60000 ms
            // with false as the default. The answer goes into showWechatBinding.
            val showWeChat = withTimeoutOrDefault(60000L, false) {
                CoroutineScope(Dispatchers.IO).async {
                    EVSDK.instance.appService.showWeChat
                }.await()
            }
            Logger.info("showWeChat : $showWeChat")
            val newUiState = uiState.copy(
                showWechatBinding = showWeChat,
            )
            uiState = newUiState
            Logger.debug("showWeChat take time(s): ${(System.currentTimeMillis() - currentTimeMillis)}")
        }
    }

     /**
      * Shows the tips at once; for true, it hides them again with the same list after 30 seconds,
      * and each true call starts its own timer.
      */
     fun emitShowPermissionFlag(flag :Boolean,list: List<PermissionRequestType> =listOf()) {
         _uiEventFlow.tryEmit(MeEvent.PermissionTipsFlag(flag, list))
         if (flag) {
             viewModelScope.launch {
                 delay(30000)
                 _uiEventFlow.tryEmit(MeEvent.PermissionTipsFlag(false, list))
             }
         }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAvatarUploadEvent(event: AvatarUploadEvent) {
        if (event.isSuccess) {
            uiState = uiState.copy(
                avatarFileLastModifyTime = System.currentTimeMillis(),
            )
            Logger.info("CallBack onAvatarUpload Event${event}")
        } else {
            Logger.error("avatar upload failed: [${event.message}]")
        }
        // Forwarded whatever the outcome, with a null path sent as an empty string; only a success
        // changes avatarFileLastModifyTime.
        _uiEventFlow.tryEmit(MeEvent.MeAvatarUploadEvent(event.isSuccess, event.message, event.avatarFilePath ?: ""));
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters so EventBus no longer holds or calls this cleared view model.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFileMessageEven(event: FileMessageEvent) {
        // Ignores failures and empty paths; otherwise stores the path and bumps the timestamp too.
        if (event.isSuccess && !TextUtils.isEmpty(event.filePath)) {
            Logger.info("CallBack FileMessageEvent${event.filePath}")
            uiState = uiState.copy(
                recentConfInfoFilePath = event.filePath,
                avatarFileLastModifyTime = System.currentTimeMillis()
            )
        }
    }

    /**
     * Sticky, so the latest LocationInfo posted before registration still arrives.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLocationEvent(event: ServiceProviderModel.LocationInfo) {
        uiState = uiState.copy(
            locationInfo = event
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginResultEvent) {
        // Only a successful login refreshes the names, which are reread from the cache rather than
        // taken from the event.
        if (event.code == LoginResultEvent.LOGIN_SUCCESS) {
            Logger.info("updated meFrag displayName and userName")
            uiState = uiState.copy(
                displayName = CacheManager.getInstance().getLoginResp()?.displayName ?: "",
                userName = CacheManager.getInstance().getLoginResp()?.username ?: ""
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginRespEvent(event: UserInfoEvent?) {
        event?.let {
            // Changes the current userInfo object in place, then copies the state so the holder
            // gets a new value. A null event changes nothing.
            uiState.userInfo.displayName = event.displayName
            uiState.userInfo.org = event.org
            uiState.userInfo.telephone = event.telephone
            uiState.userInfo.email = event.email
            uiState.userInfo.cellphone = event.cellphone
            uiState.userInfo.dept = event.dept
            uiState = uiState.copy(
                displayName = event.displayName,
                userName = event.username,
                userInfo = uiState.userInfo
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeChatCodeEvent(event: WeChatCodeEvent) {
        // A binding result of 0 starts a fresh WeChat check to refresh showWechatBinding; any
        // other result leaves the state alone.
        if (EVSDK.instance.appService.boundWechat("YOUR_WECHAT_APP_ID",event.code) == 0) {
            checkWechatBound()
        }
    }

    override fun sendUiIntent(uiIntent: MeUiIntent) {
        super.sendUiIntent(uiIntent)
        // Only CheckWeChatBound is acted on; every other intent is ignored.
        when (uiIntent) {
            MeUiIntent.CheckWeChatBound -> checkWechatBound()
            else -> {}
        }
    }

}
