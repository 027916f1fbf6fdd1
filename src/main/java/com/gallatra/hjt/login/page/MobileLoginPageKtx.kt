package com.gallatra.hjt.login.page

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavController
import com.gallatra.hjt.fragment.me.ServiceTermsActivity
import com.gallatra.hjt.login.viewmodel.ILoginViewModel
import com.gallatra.hjt.login.viewmodel.LoginUiIntent
import com.gallatra.hjt.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Actions of the mobile (SMS code) login page, MoblieLoginPage in LoginPageUIKt.kt.

internal fun backClicked(controller: NavController) {
    controller.popBackStack()
}

/**
 * The title's link switches to the account login page, over the start page.
 */
internal fun titleClicked(controller: NavController) {
    controller.navigate("page-account-login") {
        popUpTo("Start")
    }
}

internal fun updateMobile(mobile: MutableState<String>, value: String) {
    mobile.value = value
}

internal fun clearMobile(mobile: MutableState<String>) {
    mobile.value = ""
}

internal fun updatePassword(password: MutableState<String>, value: String) {
    password.value = value
}

internal fun clearPassword(password: MutableState<String>) {
    password.value = ""
}

internal fun toggleChecked(check: MutableState<Boolean>) {
    check.value = !check.value
}

/**
 * Focuses the number field once the page is shown (launched, so the requester is attached first).
 */
internal fun focusEffect(scope: CoroutineScope, focus: FocusRequester, effect: DisposableEffectScope): DisposableEffectResult {
    scope.launch { focus.requestFocus() }
    return effect.onDispose { }
}

/**
 * Asks for an SMS code for the typed number. Returns false, after a toast, when the number is
 * empty or not a phone number (the view model checks again and reports its own errors).
 */
internal fun requestCode(context: Context, model: ILoginViewModel, mobile: MutableState<String>): Boolean {
    val number = mobile.value.trim()
    if (number.isEmpty() || !ToastUtils.isPhoneNumberValid(number)) {
        ToastUtils.showToastRes(context, com.gallatra.hjt.R.string.mobile_number_is_incorrect)
        return false
    }
    model.sendUiIntent(LoginUiIntent.RequestVerifyCode(number))
    return true
}

/**
 * Login with the number and the code, when the server is set and both are filled in.
 */
internal fun loginClicked(model: ILoginViewModel, context: Context, mobile: MutableState<String>, password: MutableState<String>) {
    if (mobile.value.isEmpty() || password.value.isEmpty()) return
    if (!checkServerSetting(model, context)) return
    model.sendUiIntent(LoginUiIntent.LoginWithMobile(mobile.value, password.value))
}

/**
 * The keyboard's Done on the code field: logs in like the button does.
 */
internal fun verifyAndLogin(
    context: Context,
    model: ILoginViewModel,
    scope: CoroutineScope,
    mobile: MutableState<String>,
    password: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") check: MutableState<Boolean>
) {
    scope.launch { loginClicked(model, context, mobile, password) }
}

/**
 * Opens the service terms (type 1, the user agreement).
 */
internal fun openTerms(context: Context) {
    val intent = Intent(context, ServiceTermsActivity::class.java)
    intent.putExtra("terms_of_service", 1)
    context.startActivity(intent)
}

/**
 * There is no sign-up page in the login graph; accounts come from the enterprise server, so this
 * goes to the SSO (enterprise domain) page.
 */
internal fun openRegister(controller: NavController) {
    controller.navigate("page-sso") { launchSingleTop = true }
}

/**
 * Saves the typed number when it changes or the page leaves.
 */
internal fun observeEffect(model: ILoginViewModel, mobile: MutableState<String>, effect: DisposableEffectScope): DisposableEffectResult {
    val number = mobile.value
    return effect.onDispose {
        model.sendUiIntent(LoginUiIntent.SaveMobileNumber(number))
    }
}
