/*
 * Extension functions on LoginViewModel that check login input and prepare either an anonymous
 * conference join or an account login. anonymousJoin and checkPhoneNumber return a LoginUiEvent:
 * EmptyEvent means the input passed and UIErrorEvent carries a message to show.
 * validateDialingNumber is the number check used by anonymousJoin. After the checks pass,
 * anonymousJoin writes the values to both CacheManager's loginInfo and LoginSettings and sets the
 * SDK camera and mic state. bindAccount instead starts an SDK login in viewModelScope and returns
 * nothing.
 */
package com.gallatra.hjt.login.viewmodel

import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.gallatra.hjt.AppConstants
import com.gallatra.hjt.R
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.login.privatePortDigit
import com.gallatra.hjt.model.LoginParams
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.utils.NetworkUtils
import com.gallatra.hjt.utils.ToastUtils
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import org.koin.core.component.KoinScopeComponent
import v3.Logger2

fun LoginViewModel.anonymousJoin(
    videoMode: Boolean,
    confId: String,
    inputName: String,
    isCameraMute: Boolean = true,
    isAudioMute: Boolean = true,
): LoginUiEvent {
    //check network connection
    val context = if (this is KoinScopeComponent) scope.get<Context>() else getKoin().scopeRegistry.rootScope.get<Context>()
    if (!NetworkUtils.isNetworkConnected(context)) {
        Logger2.info("App.isNetworkConnected()=false")
        return LoginUiEvent.UIErrorEvent(context.getString(R.string.http_exception_request_failed))
    }
    //check the name is valid
    if (!ToastUtils.isValidName(inputName)) {
        return LoginUiEvent.UIErrorEvent(AppConstants.joinNameCheck)
    }
    // videoMode is stored before the number is checked, so it stays stored even when a later check
    // fails.
    CacheManager.getInstance().videoMode = videoMode

    // Spaces are removed before validation, so "123 456" is checked as "123456".
    var number = confId.replace(" ", "")
    var password = ""
    number.validateDialingNumber(context).also{
        // Any event other than EmptyEvent is an error, and the join stops before any login info is
        // written.
        if(it!=LoginUiEvent.EmptyEvent) return it
    }
    if (number.contains("*")) {
        // split "number*password"
        val parts = number.split("\\*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        number = parts[0]
        password = parts[1]
    }
    // Trimming drops all characters up to and including space, control characters among them; a
    // name that becomes empty falls back to the device model.
    var displayName = inputName.trim { it <= ' ' }
    Logger2.debug("displayName length : " + TextUtils.getTrimmedLength(displayName) + " " + displayName)
    if (TextUtils.isEmpty(displayName)) {
        displayName = Build.MODEL
    }
    CacheManager.getInstance().loginInfo.conferenceNumber = number
    CacheManager.getInstance().loginInfo.password = password
    CacheManager.getInstance().loginInfo.displayName = displayName
    // The server, port and HTTPS flag come from settings, and the number, port, HTTPS flag and
    // name are then written back to settings.
    val settings = if (this is KoinScopeComponent) scope.get<LoginSettings>() else getKoin().scopeRegistry.rootScope.get<LoginSettings>()
    CacheManager.getInstance().loginInfo.port = settings.privatePortDigit()
    CacheManager.getInstance().loginInfo.isUseHttps = settings.useHttps
    CacheManager.getInstance().loginInfo.server = settings.server
    settings.conferenceNumber = number
    settings.port = CacheManager.getInstance().loginInfo.port
    settings.useHttps = CacheManager.getInstance().loginInfo.isUseHttps
    settings.displayName = displayName
    // enableVideo takes the opposite of the mute flag, so the default isCameraMute = true turns
    // video off.
    EVSDK.instance.appService.enableVideo(!isCameraMute)
    CacheManager.getInstance().isLocalVideoMuted = isCameraMute
    EVSDK.instance.appService.muteMic(isAudioMute)
    return LoginUiEvent.PageToEvent("AnonymousConnting")
}

/**
 * Turns off password remembering and auto-login, then starts a login with trimmed credentials plus
 * the domain, port, HTTPS flag and server from uiState.
 */
fun LoginViewModel.bindAccount(userName: String, pwd: String) {
    var settings =
        if (this is KoinScopeComponent) scope.get<LoginSettings>() else getKoin().scopeRegistry.rootScope.get<LoginSettings>()
    settings.setLoginType(0, false)
    settings.setRememberPassword(false)
    val loginParams = LoginParams().apply {
        this.user_name = userName.trim { it <= ' ' }
        this.password = pwd.trim { it <= ' ' }
        this.domain = this@bindAccount.uiState.loginInfo.ssoDomain
        this.port = this@bindAccount.uiState.loginInfo.port
        this.https = this@bindAccount.uiState.loginInfo.https
        this.serverAddress = this@bindAccount.uiState.loginInfo.server
    }
    CacheManager.getInstance().autoLogin = false
    // The login runs in a coroutine in viewModelScope, and its result is not returned to the
    // caller.
    viewModelScope.launch{
        EVSDK.instance.appService.loginInThread(loginParams)
    }
}

fun LoginViewModel.checkPhoneNumber(number: String): LoginUiEvent{
    val context =  if (this is KoinScopeComponent) scope.get<Context>() else getKoin().scopeRegistry.rootScope.get<Context>()
    // The empty check comes first, so an empty number gets its own message instead of the
    // invalid-number one.
    return if (number.isEmpty()) LoginUiEvent.UIErrorEvent(context.getString(R.string.text_empty_number))
    else if (!ToastUtils.isValidNumber(number)) LoginUiEvent.UIErrorEvent(context.getString(R.string.mobile_number_is_incorrect))
    else LoginUiEvent.EmptyEvent
}

fun String.validateDialingNumber(context: Context): LoginUiEvent {
    // isBlank also rejects input made only of whitespace.
    if (org.apache.commons.lang3.StringUtils.isBlank(this)) {
        Logger2.info("dialing number is empty!")
        return LoginUiEvent.UIErrorEvent(context.getString(2131820949))
    }
    // matches() needs the whole string to fit, so "123*" and "1*2*3" are rejected.
    val pattern = Pattern.compile("[0-9]+(\\*[0-9]+)?")
    val matcher = pattern.matcher(this)
    if (!matcher.matches()) {
        Logger2.info("dialing number: " + this + " NOT match format: " + context.getString(R.string.text_conference_number_format))
        return LoginUiEvent.UIErrorEvent(context.getString(R.string.call_failed_invalid_number))
    }
    return LoginUiEvent.EmptyEvent
}
