/*
 * Builds the login screen in Compose. LoginPageUI collects the view model's uiState and remembers
 * the text fields, login-type flags and focus requesters. It hands them to portrait or landscape
 * sub-layouts based on the current orientation, and adds white top and bottom bars when
 * GallaTraApplication.isOemRebranded is set. The dialogs are composed before the layout on every
 * recomposition and read the same uiState. MoblieLoginPage is a standalone mobile-number form that
 * keeps its own state, sends intents to the view model, navigates to other routes and sends
 * SaveMobileNumber when it leaves composition.
 */
package com.gallatra.hjt.login.page

import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.gallatra.hjt.GallaTraApplication
import com.gallatra.hjt.login.viewmodel.ILoginViewModel
import com.gallatra.hjt.login.viewmodel.LoginUiIntent
import com.gallatra.hjt.utils.ToastUtils
import kotlinx.coroutines.launch

@Composable
@Preview(showBackground = true)
internal fun LoginPageUI(
    model: ILoginViewModel = LoginPageDI.resolveWith(LocalContext.current).rememberViewModel(),
    controller: NavController = rememberNavController()
) {
    // This stays a State rather than a value, so children given uiState read it themselves; the
    // two input dialogs further down get only uiState.value as read in this composition.
    val uiState = model.uiState.collectAsState()

    val context   = LocalContext.current
    val scrollSate = rememberScrollState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutine = rememberCoroutineScope()

    // Remembered so the same instance survives recomposition.
    val portraitComponents = remember { LoginPagePortraitComponents() }

    // Account login starts selected (true) and mobile login does not (false); both flags go to the
    // switch buttons, and each panel receives the other panel's flag.
    val isLoginWithAccount = remember { mutableStateOf(true) }
    val isLoginWithMobile = remember { mutableStateOf(false) }

    // The wrapper is rebuilt on every recomposition, but the MutableStates inside it are
    // remembered, so typed text persists between recompositions.
    val accountState = AccountState(remember { mutableStateOf("") }, remember { mutableStateOf("") })
    // Two text values plus a boolean that starts as false.
    val mobileState = MobileState(remember { mutableStateOf("") }, remember { mutableStateOf("") }, remember { mutableStateOf(false) })
    val companyState = CompanyState(remember { mutableStateOf("") })

    // Remembered so the requester attached to a node is the same one later asked for focus.
    val usernameInputFocus = remember { FocusRequester() }
    val passwordInputFocus = remember { FocusRequester() }
    val companyInputFocus  = remember { FocusRequester() }
    val accountLoginButtonFocus = remember { FocusRequester() }

    val mobileInputFocus = remember { FocusRequester() }
    val verifyCodeInputFocus = remember { FocusRequester() }

    // Composed before the main Box, so it comes first in the emitted layout.
    if (GallaTraApplication.isOemRebranded) {
        PlainWhiteTopBar(controller)
    }

    MeetingNumberInputDialog(model, uiState, context, lifecycleOwner, controller)

    MaintenanceDialog(model, uiState, controller, coroutine)

    AccountLogin.LoginWithAccountInputDialog(context, uiState.value)

    MobileLogin.LoginWithMobileInputDialog(context, uiState.value)

    Box(modifier = Modifier.fillMaxSize()) {
        // Only portrait and landscape are handled; any other orientation value leaves this Box
        // empty.
        when(LocalConfiguration.current.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // Box stacks children in call order, so the background is drawn beneath everything
                // composed after it.
                LoginScreenBackground()

                portraitComponents.VersionInfo(model, context, uiState, coroutine, lifecycleOwner, controller)

                // Anchored to the bottom of the Box, and scrollable so the form can exceed the
                // screen height.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .align(alignment = Alignment.BottomCenter)
                        .verticalScroll(state = scrollSate)
                ) {
                    // A zero-height Box that carries every requester declared above, giving each
                    // one a node in this branch without taking vertical space.
                    Box(
                        modifier = Modifier.height(height = 0.dp)
                            .focusRequester(focusRequester = usernameInputFocus)
                            .focusRequester(focusRequester = usernameInputFocus)
                            .focusRequester(focusRequester = passwordInputFocus)
                            .focusRequester(focusRequester = companyInputFocus)
                            .focusRequester(focusRequester = accountLoginButtonFocus)
                            .focusRequester(focusRequester = mobileInputFocus)
                            .focusRequester(focusRequester = verifyCodeInputFocus)
                    )
                    portraitComponents.QrCode(model, context, portraitComponents, controller)

                    // Computed once and shared by both panels, so their buttons have the same
                    // width.
                    val bodyLoginButtonWidth = Dimen.Form.LOGIN_BUTTON_WIDTH.portraitAdjusted()

                    LoginTypeSwitchButtons(
                        isLoginWithAccount, isLoginWithMobile,
                        Dimen.Form.BODY_LOGIN_BUTTON_WIDTH.portraitAdjusted(),
                        Dimen.Form.BODY_LOGIN_BUTTON_HEIGHT.portraitAdjusted(),
                        Dimen.Text.CHOOSE_BUTTON_TEXT_SIZE.portraitAdjusted(),
                        Dimen.Form.BODY_LOGIN_BUTTON_PADDING_LEFT.portraitAdjusted(),
                        Dimen.Form.BODY_LOGIN_BUTTON_PADDING_TOP.portraitAdjusted()
                    )

                    LoginLogoText()

                    // The account panel gets the mobile flag, and the mobile panel below gets the
                    // account flag.
                    LoginWithAccountPanel(
                        model, uiState, context, coroutine, accountLoginButtonFocus,
                        companyState, accountState, usernameInputFocus, passwordInputFocus, companyInputFocus,
                        bodyLoginButtonWidth, isLoginWithMobile
                    )

                    LoginWithMobilePanel(
                        uiState, context, coroutine,
                        mobileState, mobileInputFocus, verifyCodeInputFocus,
                        bodyLoginButtonWidth, isLoginWithAccount
                    )
                }
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                // Landscape passes the same remembered state, scroll state and requesters to
                // RowLoginView instead of laying them out inline.
                RowLoginView(
                    controller = controller,
                    model = model,
                    context = context,
                    uiState = uiState,
                    coroutine = coroutine,
                    scrollSate = scrollSate,
                    lifecycleOwner = lifecycleOwner,
                    usernameInputFocus = usernameInputFocus,
                    mobileInputFocus = mobileInputFocus,
                    verifyCodeInputFocus = verifyCodeInputFocus,
                    passwordInputFocus = passwordInputFocus,
                    companyInputFocus = companyInputFocus,
                    accountLoginButtonFocus = accountLoginButtonFocus,
                    mobileState = mobileState,
                    companyState = companyState,
                    accountState = accountState,
                    isLoginWithAccount = isLoginWithAccount,
                    isLoginWithMobile = isLoginWithMobile,
                )

                // Color takes ARGB here: alpha 0xB3 (179 of 255, about 70%) over gray 0x808080.
                LoginFooter(
                    model = model,
                    context = context,
                    uiState = uiState,
                    coroutine = coroutine,
                    lifecycleOwner = lifecycleOwner,
                    controller = controller,
                    modifier = Modifier
                        .align(alignment = Alignment.BottomCenter)
                        .padding(bottom = Dimen.Form.LOGIN_FOOT_PADDING_BOTTOM),
                    color = Color(0xB3808080),
                    textSize = Dimen.Text.LOGIN_SETTING_FONT_SIZE,
                )
            }
        }
    }

    // Composed after the Box, so it follows the main layout.
    if (GallaTraApplication.isOemRebranded) {
        PlainWhiteBottomBar(model, context, uiState, coroutine, lifecycleOwner, controller)
    }
}

/**
 * Holds its field values in local remembered state rather than in uiState. It requests a code and
 * logs in by sending intents to the model, and it saves the number when it is disposed.
 */
@Composable
fun MoblieLoginPage(
    model: ILoginViewModel = LoginPageDI.resolveWith(LocalContext.current).rememberViewModel(),
    controller: NavController = rememberNavController()
) {
    val context = LocalContext.current
    val coroutine = rememberCoroutineScope()
    // The first scope is used for the initial focus request and this one for starting the
    // countdown.
    val scope = rememberCoroutineScope()
    val mobileInputFocus = remember { FocusRequester() }

    var mobileNum by remember { mutableStateOf("") }
    var verifyCode by remember { mutableStateOf("") }
    var isCountingDown by remember { mutableStateOf(false) }

    // Shows a hint and returns false when the number is empty or not a valid phone number
    fun checkPhoneNumber(s: String, context: Context): Boolean {
        // An empty string shows one message, and a non-empty number that fails isPhoneNumberValid
        // shows the other; both paths reach the final false.
        if (s.isEmpty()) {
            ToastUtils.showToastRes(context, 2131821259)
        } else {
            if (ToastUtils.isPhoneNumberValid(s)) {
                return true
            }
            ToastUtils.showToastRes(context, 2131820790)
        }
        return false
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // Back pops the NavController stack instead of using the default back behaviour.
        BackHandler { controller.popBackStack() }

        Column(modifier = Modifier.fillMaxWidth()) {
            // popUpTo("Start") removes the entries above "Start" before navigating; "Start" itself
            // stays, because inclusive is not set.
            TextButton(onClick = {
                controller.navigate("page-account-login") {
                    popUpTo("Start")
                }
            }) {
                Text(text = "Account login")
            }

            // Remembered so the same lambda instances are passed on each recomposition; they write
            // through the delegated state.
            val onMobileNumChange = remember { { newValue: String -> mobileNum = newValue } }
            val onMobileNumClear = remember { { mobileNum = "" } }
            OutlinedTextField(
                value = mobileNum,
                onValueChange = onMobileNumChange,
                modifier = Modifier.fillMaxWidth().focusRequester(mobileInputFocus),
                trailingIcon = {
                    IconButton(onClick = onMobileNumClear) {
                        Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                    }
                }
            )

            // The effect runs once, after this composition is applied, so the field's requester is
            // already attached when focus is requested; nothing needs undoing, so onDispose is
            // empty.
            DisposableEffect(Unit) {
                coroutine.launch {
                    mobileInputFocus.requestFocus()
                }
                onDispose { }
            }

            val onVerifyCodeChange = remember { { newValue: String -> verifyCode = newValue } }
            val onVerifyCodeClear = remember { { verifyCode = "" } }
            OutlinedTextField(
                value = verifyCode,
                onValueChange = onVerifyCodeChange,
                modifier = Modifier.fillMaxWidth(),
                trailingIcon = {
                    IconButton(onClick = onVerifyCodeClear) {
                        Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                    }
                }
            )

            // While isCountingDown is true, the countdown replaces the button; its onFinish clears
            // the flag, which brings "Get code" back.
            val onCountdownFinished = remember { { isCountingDown = false } }
            if (isCountingDown) {
                VerifyCodeCountdown(onFinish = onCountdownFinished)
            } else {
                // For example, an empty mobileNum shows a toast, sends no intent and starts no
                // countdown. A valid one clears the old code, sends RequestVerifyCode and then
                // flips the countdown flag.
                TextButton(onClick = {
                    if (checkPhoneNumber(mobileNum, context)) {
                        verifyCode = ""
                        model.sendUiIntent(LoginUiIntent.RequestVerifyCode(mobileNum))
                        scope.launch {
                            isCountingDown = true
                        }
                    }
                }) {
                    Text(text = "Get code")
                }
            }

            // Only checkServerSetting gates this; the number and code are sent as typed, with no
            // phone-number check.
            Button(
                onClick = {
                    if (checkServerSetting(model, context)) {
                        model.sendUiIntent(LoginUiIntent.LoginWithMobile(mobileNum, verifyCode))
                    }
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = "Login")
            }

            Column(modifier = Modifier.fillMaxWidth()) {
                TextButton(onClick = {
                    if (!ToastUtils.isAvailable()) {
                        ToastUtils.showToast(context, context.getString(2131820737))
                    }
                }) {
                    Text(text = "Help")
                }
                // launchSingleTop avoids pushing a second "page-sso" when it is already on top.
                TextButton(onClick = {
                    controller.navigate("page-sso") {
                        launchSingleTop = true
                    }
                }) {
                    Text(text = "SSO")
                }
            }
        }
    }

    // At disposal, mobileNum reads through the remembered state, so the number saved is the one
    // present when the page leaves composition, not the initial empty string.
    DisposableEffect(Unit) {
        onDispose {
            model.sendUiIntent(LoginUiIntent.SaveMobileNumber(mobileNum))
        }
    }
}
