/*
 * Shows the two-factor step as a Compose page that keeps only the typed code and a countdown flag
 * in remembered state and sends every action to the view model as a LoginUiIntent. The keyboard
 * action and the login button both call the same login lambda, so both skip an empty code in the
 * same way. The system back gesture and the back icon both just pop the navigation stack and send
 * no intent.
 */
package com.gallatra.hjt.login.page

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.gallatra.hjt.R
import com.gallatra.hjt.login.viewmodel.ILoginViewModel
import com.gallatra.hjt.login.viewmodel.LoginUiIntent
import com.gallatra.hjt.login.viewmodel.LoginViewModelPreview
import com.gallatra.hjt.ui.autoCloseKeyBoard
import com.gallatra.hjt.ui.compose.BackIcon
import com.gallatra.hjt.ui.compose.HjtButtonMain
import com.gallatra.hjt.ui.compose.HjtInputVerify

/**
 * Second step of a login the server answered with "two-factor verification required" (1127): a
 * code is sent to the account's phone (shown from uiState.cacheInfo.twoFactorPhoneNumber) on
 * request, with a 60 s countdown before the next one, and the login is finished with that code.
 */
@Composable
fun LoginPageTwoFactoryPage(
    model: ILoginViewModel = LoginViewModelPreview(),
    controller: NavController = rememberNavController()
) {
    // Holds digits only, because onChange filters each edit: pasting "12a3" leaves "123".
    var code by remember { mutableStateOf("") }
    // Passed to HjtInputVerify as isChecked and flipped on every checkOnClick call, so the calls
    // alternate between sending a code request and only resetting the flag.
    var countingDown by remember { mutableStateOf(false) }
    // Read from the model state on each recomposition, so the subtitle updates when the view model
    // fills in the phone number.
    val phone = model.uiState.cacheInfo.twoFactorPhoneNumber
    // Either a manual login or an automatic login in progress puts the button into its loading
    // state.
    val loading = model.uiState.isLogining || model.uiState.isAutoLogining

    // Shared by the keyboard action and the button: an empty code sends nothing; otherwise the
    // trimmed code goes out as LoginWithTwoFactor.
    val login = {
        if (code.isNotEmpty()) model.sendUiIntent(LoginUiIntent.LoginWithTwoFactor(code.trim()))
    }

    // Same action as the back icon below, so both ways back leave the page without touching the
    // view model.
    BackHandler { controller.popBackStack() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .systemBarsPadding()
            .autoCloseKeyBoard(LocalSoftwareKeyboardController.current),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BackIcon(false) { controller.popBackStack() }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 21.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(64.dp))
            HjtLoginTitleLabel(
                stringResource(id = R.string.two_factor_title),
                stringResource(id = R.string.two_factor_code_to, phone)
            )
            Spacer(modifier = Modifier.height(45.dp))
            HjtInputVerify(
                title = stringResource(id = R.string.lang_login_mobile_password_title),
                hint = stringResource(id = R.string.lang_login_mobile_password_hint),
                inputText = code,
                onChange = { code = it.filter { c -> c.isDigit() } },
                onClearClick = { code = "" },
                isChecked = countingDown,
                checkOnClick = {
                    // Requests a code when the countdown is not running; the end of the countdown
                    // comes through here too and only re-enables the link.
                    if (!countingDown) model.sendUiIntent(LoginUiIntent.RequestTwoVerifyCode)
                    countingDown = !countingDown
                },
                onKeyboardAction = login
            )
            Spacer(modifier = Modifier.height(35.dp))
            // Enabled only while the code is non-empty, so a tap never gets to the lambda's empty
            // check.
            HjtButtonMain(stringResource(id = R.string.login), code.isNotEmpty(), loading) {
                login()
            }
        }
    }
}

/**
 * Uses the default arguments, a LoginViewModelPreview and a fresh NavController, so it renders
 * without a real login flow.
 */
@Preview
@Composable
fun LoginPageTwoFactoryPreview() {
    LoginPageTwoFactoryPage()
}
