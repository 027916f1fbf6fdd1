/*
 * Renders a screen that collects a user name and password and asks the view model to bind that
 * account. The two fields live in local Compose state, and the submit button sends them as a
 * LoginUiIntent.BindAccount through bindAccount. The outcome comes back only through
 * model.uiState, whose isLogining flag is passed to the button on each recomposition. The back
 * icon pops the navigation stack, and the name field receives focus shortly after the page first
 * composes.
 */
package com.gallatra.hjt.login.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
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
import com.gallatra.hjt.ui.compose.HjtInput

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The default arguments let the page compose with no real view model or navigation graph, which is
 * how LoginBindPreview calls it.
 */
@Composable
fun LoginBindAccountPage(
    model: ILoginViewModel = LoginViewModelPreview(),
    controller: NavController = rememberNavController(),
) {
    // The typed values are held by remember, so they survive recomposition but are lost when the
    // page leaves composition.
    var userName by remember { mutableStateOf("") }
    var pwd by remember { mutableStateOf("") }
    // The state is read directly during composition, so a change to isLogining recomposes the page
    // and updates the button.
    val loginUiState = model.uiState
    val logining = loginUiState.isLogining
    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)
        .systemBarsPadding()
        .autoCloseKeyBoard(LocalSoftwareKeyboardController.current),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Going back only pops the back stack, so any typed values are dropped with this page's
        // state.
        BackIcon(false) {
            controller.popBackStack()
        }
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 21.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Spacer(Modifier.height(64.dp))
            HjtLoginTitleLabel(stringResource(R.string.network_hint_account_bind))
            Spacer(Modifier.height(45.dp))
            // The same FocusRequester is handed to the name input and to the effect below, so
            // focus always goes to the name field.
            val numberInputFocus: FocusRequester = remember { FocusRequester() }

            HjtInput(stringResource(R.string.profile_input_name_hint), stringResource(R.string.signup_hint_name_reserve), userName,
                null, {userName = it}, null, null, false, false, 0,
                numberInputFocus, onClear = {
                    userName = ""
                })
            val coroutine = rememberCoroutineScope()
            // Focus the account input shortly after the page is shown
            DisposableEffect(Unit) {
                coroutine.launch {
                    // The short delay lets the input attach its focus target first, because
                    // requestFocus on a FocusRequester not yet attached to a node throws
                    // IllegalStateException.
                    delay(100)
                    numberInputFocus.requestFocus()
                }
                // Nothing is cleaned up here because coroutines from rememberCoroutineScope are
                // cancelled when the page leaves composition.
                onDispose {
                }
            }
            Spacer(Modifier.height(20.dp))
            HjtInput(stringResource(R.string.signup_input_pwd), stringResource(R.string.signup_hint_pwd_reserve), pwd,
                null, {pwd = it}, null, null, true, false, 0,
                onClear = {
                    pwd = ""
                }
            )
            Spacer(Modifier.height(35.dp))
            // The button is enabled only when both fields are non-empty, so a user name of "a"
            // with an empty password keeps it disabled.
            HjtButtonMain("下一步", userName.isNotEmpty() && pwd.isNotEmpty(), logining) {
                bindAccount(model, userName, pwd)
            }
        }
    }

    DisposableEffect(Unit) {
        onDispose {
        }
    }
}


@Preview
@Composable
fun LoginBindPreview() {
    LoginBindAccountPage()
}

/**
 * No checks happen here, and the result of the bind is reported only through the view model's
 * uiState.
 */
private fun bindAccount(model: ILoginViewModel, u: String, pwd: String) {
    model.sendUiIntent(LoginUiIntent.BindAccount(u, pwd))
}
