/*
 * Builds two login screens: a centered title block and a server-settings page that uses it as its
 * heading. ServerSettingPage copies the view model's server, port and HTTPS flag into local
 * remembered state, which the inputs, the HTTPS switch and the reset button then edit. Only the
 * connect button acts on that state. It navigates to the reception route, hands the raw server and
 * port text to the caller's action, and writes a cloned login info to the view model and
 * LoginDataManager. Then it calls RoomDataManger.update().
 */
@file:JvmName("LoginPageUIKt")

package com.gallatra.hjt.login.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.gallatra.hjt.R
import com.gallatra.hjt.login.viewmodel.ILoginViewModel
import com.gallatra.hjt.login.viewmodel.LoginViewModelPreview
import com.gallatra.hjt.ui.autoCloseKeyBoard
import com.gallatra.hjt.ui.compose.AppItemLabelSwitch
import com.gallatra.hjt.ui.compose.AppTitleWithColor
import com.gallatra.hjt.ui.compose.BackIcon
import com.gallatra.hjt.ui.compose.HjtButton
import com.gallatra.hjt.ui.compose.HjtButtonMain
import com.gallatra.hjt.ui.compose.HjtInput
import com.gallatra.hjt.ui.theme.Blue_3D77D8
import com.gallatra.hjt.ui.theme.Gray_BFBFBF
import com.gallatra.hjt.ui.theme.LightWeight
import com.gallatra.hjt.ui.theme.Orange_FF9625
import com.gallatra.hjt.ui.theme.Purple_4E5A6E
import com.gallatra.hjt.ui.theme.appFontSize
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows an optional orange subtitle above the title and an optional description below. A non-null
 * desc gives the column a minimum height of 30dp and adds a 10dp top gap.
 */
@Composable fun HjtLoginTitleLabel(title: String, subTitle: String? = null, desc: String? = null, linkAction: (()->Unit)? = null) {
    // The height minimum is chained in only when desc is present; without a description the column
    // just wraps the subtitle and title rows.
    Column(modifier= Modifier
        .fillMaxWidth().then(if (desc != null) Modifier.heightIn(min = 30.dp) else Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        if (desc != null) Spacer(modifier = Modifier.height(10.dp))
        if (subTitle != null) {
            Row (modifier= Modifier
                .padding(horizontal = 0.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ){
                AppTitleWithColor(subTitle, fontSize = 26f, fontWeight = LightWeight, color = Orange_FF9625, modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp))
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
        Row (modifier= Modifier
            .padding(horizontal = 0.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ){
            AppTitleWithColor(title, fontSize = 26f, fontWeight = LightWeight, color = Purple_4E5A6E, modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp))
        }
        // The description block is inset 21dp on each side, which matches the horizontal padding
        // ServerSettingPage gives its own content.
        if (desc != null) {
            Spacer(modifier = Modifier.height(10.dp))
            BoxWithConstraints(modifier= Modifier
                .padding(horizontal = 21.dp, vertical = 0.dp),
                contentAlignment = Alignment.Center
            ) {
                    if (linkAction != null) {

                        // The grey desc and the blue switchLoginType string are appended into one
                        // annotated string, so they flow as one paragraph with the link text last.
                        ClickableText(
                            text = buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        fontWeight = FontWeight.Medium,
                                        fontSize = appFontSize,
                                        color = Gray_BFBFBF
                                    )
                                ) {
                                    append(desc)
                                }
                                withStyle(
                                    style = SpanStyle(
                                        fontWeight = FontWeight.Medium,
                                        fontSize = appFontSize,
                                        color = Blue_3D77D8,
                                    )
                                ) { append(stringResource(R.string.switchLoginType)) }
                            },
                            onClick = {
                                linkAction()
                            }
                        )
                    } else {
                        // With no linkAction the description is plain centered text across the
                        // full width, and the switchLoginType string is not shown.
                        Text(
                            desc,
                            fontWeight = FontWeight.Medium,
                            fontSize = appFontSize,
                            color = Gray_BFBFBF,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                    }
            }
        }
    }
}
/**
 * Every parameter has a default (a preview view model, a fresh NavController, a no-op action), so
 * the page can be composed with no arguments.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable fun ServerSettingPage(model: ILoginViewModel = LoginViewModelPreview(), controller: NavController = rememberNavController(), action: (String, String) -> Unit = {_,_ ->}) {
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)
        .systemBarsPadding()
        .autoCloseKeyBoard(keyboardController),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
    {
        // Going back takes the same navigation as connect but saves nothing, so any edits in the
        // local state below are dropped.
        BackIcon(false) {
            controller.navigate(Routes.ReceptionPage){
                popUpTo {
                    inclusive = true
                }
            }
        }
        Column(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 21.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start)
        {

            // These values are read on every recomposition, but the remember blocks below use them
            // only on first composition, so later changes to uiState do not overwrite what the
            // user typed.
            val server = model.uiState.loginInfo.server
            val port = model.uiState.loginInfo.port
            val serverInput = remember {
                // The selection at server.length puts the cursor after the existing text; for
                // example, "abc" starts with the caret at offset 3.
                mutableStateOf(TextFieldValue(text = server, selection = TextRange(server.length)))
            }
            val portInput = remember {
                mutableStateOf(TextFieldValue(text = port, selection = TextRange(port.length)))
            }
            // The HTTPS switch is seeded once from the stored flag and from then on changes only
            // through the switch and the reset button.
            val enableHttps = remember {
                mutableStateOf(model.uiState.loginInfo.https)
            }
            // 布局占位
            Spacer(modifier = Modifier.height(64.dp))
            HjtLoginTitleLabel(title = stringResource(id=R.string.setServerAddr), subTitle = stringResource(id=R.string.serverSetting))

            Spacer(modifier = Modifier.height(45.dp))

            // Only the server field gets a FocusRequester; the port field is never focused from
            // code.
            val serverFocus = remember {
                FocusRequester()
            }
            HjtInput(
                label = stringResource(id=R.string.server),
                placeholder = stringResource(id=R.string.serverPlaceholder),
                value = serverInput.value,
                onValueChange = { newvalue ->
                    serverInput.value = newvalue
                },
                trailingIconId = R.drawable.ic_login_server_setting,
                focusRequester = serverFocus,
                innerTrailingAction = {
                    if (serverInput.value.text.isNotEmpty()) {
                        // The clear action does nothing on an already empty field; otherwise it
                        // empties the text and moves the caret to offset 0.
                        serverInput.value = serverInput.value.copy(
                            text = "",
                            selection = TextRange(0)
                        )
                    }
                }
            )
            val coroutine = rememberCoroutineScope()
            // Keyed on Unit, this effect runs once when the page enters composition and not on
            // recompositions.
            DisposableEffect(Unit) {
                // 界面初始化之后未自动获取焦点，需手动请求获一下焦点
                coroutine.launch {
                    // The focus request waits 500 ms after the effect starts; if the page leaves
                    // composition first, cancelling the scope also cancels this pending request.
                    delay(500)
                    serverFocus.requestFocus()
                }
                onDispose {
                    // This cancels the whole remembered scope, so no other work should be launched
                    // on it.
                    coroutine.cancel()
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            // The port input is passed numberInput and limit = 5, and its value can be left empty
            // because the connect check below looks only at the server.
            HjtInput(
                label = stringResource(id=R.string.port),
                placeholder = stringResource(id=R.string.portPlaceholder),
                value = portInput.value,
                onValueChange = { newvalue ->
                    portInput.value = newvalue
                },
                trailingIconId = R.drawable.ic_login_server_setting,
                numberInput = true,
                limit = 5,
                innerTrailingAction = {
                    if (portInput.value.text.isNotEmpty()) {
                        portInput.value = portInput.value.copy(
                            text = "",
                            selection = TextRange(0)
                        )
                    }
                }
            )

            Spacer(modifier = Modifier.height(10.dp))
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                AppItemLabelSwitch(label = "HTTPS", state = enableHttps.value, fontSize = appFontSize) {
                    enableHttps.value = it
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Blank input such as "   " disables connect, but the text sent on connect is
            // untrimmed, so spaces around a non-blank server name are kept.
            val valid = serverInput.value.text.trim().isNotEmpty()
            HjtButtonMain(label = stringResource(id=R.string.connect), enable = valid) {
                // Navigation is requested first and the remaining steps run in the same click
                // handler afterwards, so all of them complete even though the page is leaving.
                controller.navigate(Routes.ReceptionPage){
                    popUpTo {
                        inclusive = true
                    }
                }
                // The caller receives the raw field texts before the view model is updated.
                action(serverInput.value.text, portInput.value.text)
                // clone keeps the other fields of the current login info and replaces only the
                // type (set to NETWORK), server, port and https.
                val loginInfo = model.uiState.loginInfo.clone(type = LoginType.NETWORK,  server = serverInput.value.text, port = portInput.value.text, https = enableHttps.value)
                // The same loginInfo instance goes to the view model and to savePreInfo, so both
                // receive identical values.
                model.changeLoginInfoThenLoginOut(loginInfo = loginInfo)
                LoginDataManager.savePreInfo(loginInfo)
                RoomDataManger.update()
            }
            Spacer(modifier = Modifier.height(20.dp))
            // The reset button is only enabled when the settings differ from the defaults
            val enable = !(serverInput.value.text == "meeting.example" && portInput.value.text == "" && enableHttps.value)
            // For example, server "meeting.example", empty port and HTTPS on leaves this button
            // disabled, while changing the port to "8443" enables it.
            HjtButton(label = stringResource(id=R.string.reset), enable = enable) {
                // Reset only rewrites the local state, with the caret after the server text;
                // nothing is stored until connect is pressed.
                serverInput.value = serverInput.value.copy(
                    text = "meeting.example",
                    selection = TextRange("meeting.example".length)
                )
                // The port gets a fresh TextFieldValue, so its selection falls back to offset 0.
                portInput.value = TextFieldValue(text = "")
                enableHttps.value = true
            }
        }
    }
}
