/*
 * Draws a login screen with a user-name field, a password field and a login button that passes
 * both values to model.login. The two field values live in local Compose state, seeded from
 * model.uiState.loginInfo. Each field reports its focus into a flag. An effect keyed on those
 * flags shows the soft keyboard after a delay while either field is focused, and hides it
 * otherwise. The callback given to autoCloseKeyBoard clears both flags. The user-name field is
 * asked for focus 300 ms after first composition, and the title label and bottom bar lead to
 * settings.
 */
package com.gallatra.hjt.login.page

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.gallatra.hjt.R
import com.gallatra.hjt.login.viewmodel.ILoginViewModel
import com.gallatra.hjt.login.viewmodel.LoginViewModelPreview
import com.gallatra.hjt.ui.autoCloseKeyBoard
import com.gallatra.hjt.ui.compose.BackIcon
import com.gallatra.hjt.ui.compose.HjtButtonMain
import com.gallatra.hjt.ui.compose.HjtInput
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import v3.Logger2

/**
 * The defaults let the page render with a preview view model and a freshly remembered controller.
 * Because controller is nullable, every navigation call uses ?. and does nothing when it is null.
 */
@Composable
internal fun LoginPage(model: ILoginViewModel = LoginViewModelPreview(),
                       controller: NavController? = rememberNavController()) {
    // remember has no keys, so loginInfo is read only on first composition; later changes to the
    // view model's login info do not reach the field.
    val userName = remember {
        mutableStateOf(model.uiState.loginInfo.userName)
    }

    val password = remember {
        mutableStateOf(model.uiState.loginInfo.password)
    }


    val keyboardController = LocalSoftwareKeyboardController.current
    val cs = rememberCoroutineScope()

    // These flags are written by each field's onFocusChanged and are the keys of the keyboard
    // effect below.
    val uFocus = remember {
        mutableStateOf(false)
    }
    val pFocus = remember {
        mutableStateOf(false)
    }


    Column(
        autoCloseKeyBoard(
            Modifier
                .fillMaxSize()
                .background(color = Color.White)
                .systemBarsPadding(), keyboardController) {
            // Setting both flags to false restarts the keyboard effect, which then hides the
            // keyboard after 300 ms.
            uFocus.value = false
            pFocus.value = false
        }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        val needLoading = model.uiState.isLogining
        BackIcon(false) {
            // The login route is popped inclusively and then navigated to again, so the back icon
            // replaces the current login destination with a new one.
            controller?.popBackStack(Routes.LOGIN_ROUTE, true)
            controller?.navigate(Routes.LOGIN_ROUTE)
        }

        Column(Modifier
            .fillMaxSize()
            .verticalScroll(
                rememberScrollState()
            )
            .padding(horizontal = 21.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            val context = LocalContext.current
            Spacer(modifier = Modifier.height(64.dp))
            HjtLoginTitleLabel(stringResource(R.string.env_settings),
                hint = stringResource(R.string.hjt_net_example_hint)) {
                controller?.navigate(Routes.SETTINGS_ROUTE)
            }
            Spacer(modifier = Modifier.height(45.dp))

            // Only the user-name field receives this requester, so it is the one the delayed focus
            // request targets.
            val focusRequester = remember {
                FocusRequester()
            }
            HjtInput(
                placeHolder = stringResource(R.string.input_user_name),
                hintText = stringResource(R.string.user_name),
                input = userName.value,
                onValueChange = {
                    userName.value = it
                },
                onFocusChanged = {
                    uFocus.value = it
                },
                focusRequester = focusRequester,
                onCancelClick = {
                    userName.value = ""
                }
            )


            // With a Unit key, this runs once when it enters composition. The launched coroutine
            // waits 300 ms before requesting focus.
            DisposableEffect(Unit) {
                cs.launch {
                    delay(300)
                    focusRequester.requestFocus()
                }
                onDispose {
                }

            }
            Spacer(modifier = Modifier.height(20.dp))
            HjtInput(
                placeHolder = stringResource(R.string.input_user_password),
                hintText = stringResource(R.string.user_password),
                input = password.value,
                onValueChange = {
                    password.value = it
                },
                isPassword = true,
                onFocusChanged = {
                    pFocus.value = it
                },
                onCancelClick = {
                    password.value = ""
                })

            // Any change to either flag cancels the running instance and starts a new one. If
            // either field is focused, it waits 300 + 500 ms and then shows the keyboard. If
            // neither is, it waits 300 ms and hides it. A focus change arriving within those
            // delays cancels the pending show or hide.
            LaunchedEffect(uFocus.value, pFocus.value) {
                Logger2.log("uFocus ${uFocus.value} pFocus ${pFocus.value}")
                if (pFocus.value || uFocus.value) {
                    delay(300)
                    Logger2.log("softwareKeyboardController?.show()")
                    delay(500)
                    keyboardController?.show()
                }
                // This return ends the effect after the show path, so a focused state never falls
                // through to the hide.
                if (pFocus.value || uFocus.value) {
                    return@LaunchedEffect
                }
                delay(300)
                Logger2.log("softwareKeyboardController?.hide()")
                keyboardController?.hide()

            }

            Spacer(modifier = Modifier.height(35.dp))
            // The button is enabled only when both values are non-empty; for example, "a" with an
            // empty password gives false. Whitespace-only input counts as non-empty.
            val enable = userName.value.isNotEmpty() && password.value.isNotEmpty()
            HjtButtonMain(stringResource(R.string.login), enable, needLoading) {
                // The values are read when the button is clicked, so the latest typed text is
                // sent.
                model.login(context, userName.value, password.value)
            }

            Spacer(modifier = Modifier.height(30.dp))
            ServerInfoLabe(model, controller)

            Box(
                contentAlignment = Alignment.BottomCenter,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
            ) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 40.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top) {
                    // Both callbacks reach settings by different means. The first starts
                    // SettingsActivity as a separate activity, while the second navigates to
                    // SETTINGS_ROUTE inside this NavController.
                    LoginPageBottomBar(onFirstClick = {
                        context.startActivity(Intent(context, SettingsActivity::class.java))
                    }, onSecondClick = {
                        controller?.navigate(Routes.SETTINGS_ROUTE)
                    })
                }
            }
        }
    }

    DisposableEffect(Unit) {


        onDispose {
        }
    }
}
