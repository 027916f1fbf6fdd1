/*
 * Builds the password login screen in Compose. Account and password text, plus a focus flag for
 * each field, live in remembered state that feeds two text fields and is updated from their
 * callbacks. The login button sends a password-login intent to the view model only after
 * checkServerSetting passes. A bottom row of two images navigates to the mobile and SSO routes.
 * When the page leaves composition, the current credentials are sent as a save intent. A preview
 * renders MoblieLoginPage.
 */
package com.gallatra.hjt.login.page

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.gallatra.hjt.R
import com.gallatra.hjt.login.viewmodel.ILoginViewModel
import com.gallatra.hjt.login.viewmodel.LoginUiIntent
import com.gallatra.hjt.ui.onInteractionClick
import com.gallatra.hjt.utils.ToastUtils
import kotlinx.coroutines.launch

@Composable
fun LoginPage(model: ILoginViewModel? = null, controller: NavController? = null) {

    val context = LocalContext.current
    val coroutine = rememberCoroutineScope()

    // remember keeps these values across recompositions only; they are not kept across
    // configuration changes the way rememberSaveable values are.
    var userName by remember { mutableStateOf("") }
    val userNameInputFocus = remember { FocusRequester() }
    // uFocus is passed to the field as isFocus and written back from its trailing lambda, so the
    // field and this flag stay in step.
    var uFocus by remember { mutableStateOf(false) }

    var pwd by remember { mutableStateOf("") }
    val pwdInputFocus = remember { FocusRequester() }
    var pFocus by remember { mutableStateOf(false) }

    // Drops the focus flags of both input fields
    val clearFocus: () -> Unit = remember {
        {
            // remember keeps one lambda instance, which both fields share as their leading-icon
            // click handler.
            uFocus = false
            pFocus = false
        }
    }

    // Intercepts system back so the navigation stack is popped instead of the default back
    // behaviour.
    BackHandler {
        controller!!.popBackStack()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 5.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {

        TextFieldMain(
            imageIconA = R.drawable.account__ic,
            iconAClick = clearFocus,
            textValue = userName,
            onValueChange = {
                userName = it
            },
            imageIconB = R.drawable.delete_ic,
            iconBClick = {
                userName = ""
            },
            hint = R.string.other_login_page_account,
            hintColor = R.color.black,
            focusRequester = userNameInputFocus,
            isFocus = uFocus
        ) {
            uFocus = it
        }

        // Puts the focus on the account field when the page is shown
        DisposableEffect(key1 = Unit) {
            // With key Unit this runs once each time the page enters composition. The focus
            // request is launched on the remembered scope, so it runs after the effect body
            // returns.
            coroutine.launch {
                userNameInputFocus.requestFocus()
            }
            // Nothing to release, because the launched request is tied to the composition's scope.
            onDispose {
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
        TextFieldMain(
            imageIconA = R.drawable.password__ic,
            iconAClick = clearFocus,
            textValue = pwd,
            onValueChange = {
                pwd = it
            },
            imageIconB = R.drawable.delete_ic,
            iconBClick = {
                pwd = ""
            },
            hint = R.string.other_login_page_pwd,
            hintColor = R.color.black,
            focusRequester = pwdInputFocus,
            isFocus = pFocus,
            isPassword = true
        ) {
            pFocus = it
        }

        Spacer(modifier = Modifier.height(15.dp))
        SsmallButton(
            modifier = Modifier
                .width(222.dp)
                .height(60.dp),
            text = R.string.other_login_page_login_bt,
            bgId = R.drawable.sml_button_login
        ) {
            // When the server-setting check fails, the handler returns here and no intent is sent.
            if (!checkServerSetting(model!!, context)) {
                return@SsmallButton
            }
            // After model!! above, the parameter is smart-cast to non-null. The intent carries
            // userName and pwd as they are at click time.
            model.sendUiIntent(
                LoginUiIntent.LoginWithPassword(
                    userName,
                    pwd
                )
            )
        }

        SsmallButton(
            modifier = Modifier
                .width(147.dp)
                .height(55.dp),
            text = R.string.other_login_page_forget_pwd_bt,
            bgId = R.drawable.sml_button_login
        ) {
            // The toast is shown only when ToastUtils.isFastClick() returns false, so rapid
            // repeated taps get no extra toasts.
            if (!ToastUtils.isFastClick()) {
                ToastUtils.showToast(context, context.getString(2131820737))
            }
        }

        LoginPageBottomBar(
            onFirstClick = {
                controller!!.navigate("page-account-mobile") { this.launchSingleTop = true }
            },
            onSecondClick = {
                controller!!.navigate("page-sso") { this.launchSingleTop = true }
            })
    }

    // Hands the typed account and password to the view model when the page leaves
    DisposableEffect(key1 = Unit) {
        onDispose {
            // The lambda reads the delegated state, so it sends the values held at dispose time,
            // not those from the first composition. model uses a safe call here, so a null model
            // sends nothing.
            model?.sendUiIntent(LoginUiIntent.SaveUserAndPwd(userName, pwd))
        }
    }

}

/**
 * Each image is shown or hidden by its own flag. Both images share a 20 dp gap, top alignment and
 * the bottomBarBorder modifier.
 */
@Composable
fun LoginPageBottomBar(
    showFirst: Boolean = true, showSecond: Boolean = true,
    onFirstClick: () -> Unit = {},
    onSecondClick: () -> Unit = {},
) {

    Row(
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.Top
    ) {
        if (showFirst)
            Image(
                painter = painterResource(id = R.drawable.login_mobile), contentDescription = "",
                modifier =
                Modifier
                    .onInteractionClick(enableIndicationEffect = true) { onFirstClick() }
                    .bottomBarBorder()
            )
        if (showSecond)
            Image(
                painter = painterResource(id = R.drawable.login_sso), contentDescription = "",
                modifier =
                Modifier
                    .onInteractionClick(enableIndicationEffect = true) { onSecondClick() }
                    .bottomBarBorder()
            )
    }
}

/**
 * Shows MoblieLoginPage with no arguments in the ServerSetting preview group.
 */
@Composable
@Preview(group = "ServerSetting")
fun MobileLoginPreview() {
    MoblieLoginPage()
}
