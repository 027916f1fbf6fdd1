/*
 * Shows a screen for editing the SSO domain. The text field starts from the view model's current
 * login info and is focused when the page appears. Saving sends an UpdateSSO intent, pops the back
 * stack and passes the entered text to onSSoDone. Default arguments build a preview model and its
 * own nav controller, so the page can render on its own.
 */
package com.gallatra.hjt.login.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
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
import kotlinx.coroutines.launch

@Composable
fun SSoSettingPage(
    model: ILoginViewModel = LoginViewModelPreview(),
    controller: NavController = rememberNavController(),
    onSSoDone: (sso: String) -> Unit = {}
) {
    // The outer column does not scroll, so the back icon stays put while the inner column scrolls.
    // The current software keyboard controller is passed to autoCloseKeyBoard here.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .systemBarsPadding()
            .autoCloseKeyBoard(LocalSoftwareKeyboardController.current)
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 顶部返回图标
        BackIcon(false, clickAction = { controller.popBackStack() })

        Column(modifier= Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 21.dp),verticalArrangement= Arrangement.Top,horizontalAlignment= Alignment.Start)
        {
            // remember has no keys, so uiState is read only on first composition. Later changes to
            // the model's ssoDomain do not reset the field, and edits stay local until save.
            var ssoSetting by remember { mutableStateOf(model.uiState.loginInfo.ssoDomain) }
            // Despite its name, focus is a coroutine scope tied to this composition. It is used
            // only to launch the focus request below.
            val focus=rememberCoroutineScope()
            Spacer(modifier= Modifier.height(64.dp))
            HjtLoginTitleLabel(stringResource(id = R.string.sso), stringResource(id = R.string.empty))
            Spacer(modifier = Modifier.height(45.dp))
            // 输入SSO地址
            val ssoRequester = remember {
                FocusRequester()
            }
            HjtInput(
                stringResource(id = R.string.sso_server_domain),
                stringResource(id =R.string.sso_format),
                ssoSetting, onValueChange = { ssoSetting = it },
                onClear = {ssoSetting=""}, trailingIconResId = R.drawable.login_arrow_right,focusRequester=ssoRequester )
            // Focus the SSO input once the page is shown
            DisposableEffect(Unit) {
                // Keyed on Unit, this runs once each time the page enters composition. It does not
                // rerun on recomposition or typing.
                focus.launch { ssoRequester.requestFocus() }
                // Nothing needs releasing, because the launched coroutine belongs to the
                // remembered scope.
                onDispose {
                }
            }
            Spacer(modifier = Modifier.height(35.dp))

            // No check is done before saving, so a cleared field sends and reports an empty
            // string. The same local text goes to the model and to onSSoDone after the pop.
            HjtButtonMain(
                stringResource(id = R.string.save), onClick = {
                    model.sendUiIntent(LoginUiIntent.UpdateSSO(ssoSetting))
                    // 完成
                    controller.popBackStack()
                    onSSoDone(ssoSetting)
                })
        }
    }
}
