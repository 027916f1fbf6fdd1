/*
 * Builds the mobile-number login screen as one composable that keeps the number, password and
 * check flag in remembered state and hands each holder to helper functions rather than changing it
 * inline. Input callbacks, the login button, the keyboard action and the code request all pass
 * those same holders, together with the model, context or navigation controller, to the helpers.
 * Two DisposableEffects run beside the layout: one runs once when the screen enters composition
 * and works with the number field's focus requester, and one re-runs on every change to the number
 * and works with the model.
 */
package com.gallatra.hjt.login.page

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
import androidx.compose.runtime.MutableState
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
import com.gallatra.hjt.ui.compose.HjtInputVerify

//************************************* 手机区域 *************************************//
//region 手机区域
// Lays out the mobile login screen with its inputs, button and links.
@Composable
fun MoblieLoginPage(model: ILoginViewModel = LoginViewModelPreview(), controller: NavController = rememberNavController()) {
    // Seeded once from the model's stored login info; remember has no key, so later changes to
    // uiState do not reset what the user typed.
    val icMobileNumber : MutableState<String> = remember { mutableStateOf(model.uiState.loginInfo.mobileNumber) }
    // The password is never prefilled and starts empty on each new composition of the screen.
    val icPassword : MutableState<String> = remember { mutableStateOf("") }
    val icCheck : MutableState<Boolean> = remember { mutableStateOf(false) }
    // Read on every recomposition, so the button's loading state follows the model directly.
    val isLogining : Boolean = model.uiState.isLogining
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    //region 上方区域
    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)
        .systemBarsPadding()
        .autoCloseKeyBoard(LocalSoftwareKeyboardController.current), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        //region Back icon
        BackIcon(box = false, clickAction = {
            ic@backClicked(controller)
        })
        //endregion
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 21.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //region Top area
            Spacer(modifier = Modifier.height(64.dp))
            val icTitle = stringResource(id = R.string.app_name)
            val icSubTitle = stringResource(id = R.string.lang_login_mobile_title)
            // The right-hand subtitle acts as a link and passes the navigation controller to
            // titleClicked.
            HjtLoginTitleLabel(title = icTitle, subTitle = icSubTitle, rightSubTitle = stringResource(id = R.string.account_login_button), rightSubTitleClick = ic@{
                titleClicked(controller) })

            Spacer(modifier = Modifier.height(45.dp))

            // Remembered so the number field and the one-time focus effect below share the same
            // requester across recompositions.
            val icFocus : FocusRequester = remember { FocusRequester() }
            val icMobileTitle = stringResource(id = R.string.lang_login_mobile_number_title)
            val icMobileHint = stringResource(id = R.string.lang_login_mobile_number_hint)
            val icMobileInput = icMobileNumber.value
            HjtInput(title = icMobileTitle, hint = icMobileHint, text = icMobileInput,
                onValueChange = ic@{ updateMobile(icMobileNumber, it) },
                isNumber = true,
                focusRequester = icFocus,
                onClear = ic@{ clearMobile(icMobileNumber) })
            val icFocusScope = rememberCoroutineScope()
            // Keyed on Unit, so this runs only when the screen enters composition; focusEffect
            // receives the effect scope and must return its onDispose result.
            DisposableEffect(key1 = Unit, effect = ic@{ focusEffect(icFocusScope, icFocus, this) })
            //endregion
            Spacer(modifier = Modifier.height(20.dp))
            //region Password
            val icPasswordTitle = stringResource(id = R.string.lang_login_mobile_password_title)
            val icPasswordHint = stringResource(id = R.string.lang_login_mobile_password_hint)
            val icPasswordInput = icPassword.value
            val icCheckDown = icCheck.value
            // checkOnClick short-circuits: if the box is already checked it toggles without
            // calling requestCode, and if unchecked it toggles only when requestCode returns true,
            // so a false return leaves it unchecked.
            HjtInputVerify(title = icPasswordTitle, hint = icPasswordHint, inputText = icPasswordInput,
                passwordHiden =  true,
                onChange = ic@{ updatePassword(icPassword, it) },
                onClearClick = ic@{ clearPassword(icPassword) },
                isChecked = icCheckDown,
                checkOnClick = ic@{ if (icCheck.value || requestCode(context, model, icMobileNumber)) toggleChecked(icCheck) },
                onKeyboardAction = ic@{ verifyAndLogin(context, model, coroutineScope, icMobileNumber, icPassword, icCheck) })
            //endregion
            Spacer(modifier = Modifier.height(35.dp))
            //region 进入按钮
            val icEnter = stringResource(id = R.string.lang_login_enter)
            // The button is enabled only when both fields are non-empty, e.g. number "1" with an
            // empty password stays disabled.
            val icMobileEnable = icMobileNumber.value.isNotEmpty()
            HjtButtonMain(label = icEnter, enable = icMobileEnable && icPassword.value.isNotEmpty(), loading = isLogining,
                onClick = ic@{
                    // Unlike the keyboard action, this path passes no check flag or coroutine
                    // scope, only the model, context and the two text holders.
                    loginClicked(model, context, icMobileNumber, icPassword)
                })
            //endregion
            Spacer(modifier = Modifier.height(30.dp))
            //region 服务器配置
            ServerInfoLabe(model = model, controller = controller)
            //endregion
            //region Bottom area
            Box(modifier = Modifier
                .weight(1f, false)
                .fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                // Sits inside a Box weighted with fill set to false and aligned bottom-center,
                // with 40dp of bottom padding.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 40.dp),horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                    // The first link needs only the context; the second navigates through the
                    // controller.
                    LoginPageBottomBar(onFirstClick = ic@{ openTerms(context) },
                        onSecondClick = ic@{ openRegister(controller) })
                }
            }
            //endregion
        }
        //endregion
    }

    // Keyed on the current number, so each edit disposes the previous effect and runs
    // observeEffect again with the new value.
    DisposableEffect(key1 = icMobileNumber.value, effect = ic@{ observeEffect(model, icMobileNumber, this)})
}
//endregion
