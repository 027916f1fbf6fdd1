/*
 * Builds a settings screen where the user edits a server host, a port and an HTTPS flag, plus a
 * check that a server has been stored. ServerSettingPage copies the view model's current login
 * info into local edit state once, lets the fields and switch change only that local state, and
 * writes back only when the done icon is tapped: the callback gets the raw text, then an
 * UpdateServer intent carries trimmed text and the flag. checkServerSetting reads the view model's
 * stored server, not the screen's inputs. Two previews render the pages for the design tool.
 */
package com.gallatra.hjt.login.page

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.gallatra.hjt.R
import com.gallatra.hjt.login.viewmodel.ILoginViewModel
import com.gallatra.hjt.login.viewmodel.LoginUiIntent
import com.gallatra.hjt.ui.theme.appSet
import com.gallatra.hjt.utils.ToastUtils

import kotlinx.coroutines.launch

/**
 * Draws a 0.5dp rounded outline in the app colour, then pads 5dp inside it and fixes the whole box
 * at 30dp, so the icon itself gets about 20dp of room.
 */
fun Modifier.bottomBarBorder() =
    this.then(
        Modifier
            .border(
                width = 0.5.dp,
                color = appSet,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(5.dp)
            .size(30.dp)
    )

/**
 * The model must be non-null; a null model throws at the first line of the body.
 */
@Composable
fun ServerSettingPage(
    model: ILoginViewModel? = null,
    controller: NavController = rememberNavController(),
    function: (server: String, port: String) -> Unit = { _, _ -> }
) {
    val loginViewModel = model!!
    // These values only seed the remembered state below; since those remember calls have no keys,
    // later changes to uiState do not reset what the user is typing.
    val server = model.uiState.loginInfo.server
    val port = model.uiState.loginInfo.port
    val isHttps = model.uiState.loginInfo.https
    // The selection starts collapsed at the text length, so the cursor opens at the end: a server
    // of nine characters gives TextRange(9).
    var serverInput by remember {
        mutableStateOf(
            TextFieldValue(
                text = server,
                selection = TextRange(server.length)
            )
        )
    }
    var portInput by remember {
        mutableStateOf(
            TextFieldValue(
                text = port,
                selection = TextRange(port.length)
            )
        )
    }
    var enableHttps by remember { mutableStateOf(isHttps) }
    val serverInputFocus = remember {
        FocusRequester()
    }
    val coroutine = rememberCoroutineScope()
    // Keyed on Unit, so the effect runs once when the page enters composition and not on each
    // recomposition.
    DisposableEffect(Unit) {
        // Launching in the remembered scope defers the focus request out of the effect callback
        // and into the scope's coroutine.
        coroutine.launch {
            serverInputFocus.requestFocus()
        }
        // DisposableEffect must return a dispose result; there is nothing to clean up here.
        onDispose { }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.loginPageBackground)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Top bar, 60dp tall in the app colour, laid out with constraints so the title, back and
        // action icons can be placed relative to each other.
        ConstraintLayout(
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .background(color = appSet)
        ) {
            val (backImg, titleText, doneImg) = createRefs()
            Image(
                painter = painterResource(id = R.mipmap.ic_back),
                contentDescription = "backImg",
                modifier = Modifier
                    .padding(start = 10.dp, end = 10.dp)
                    .constrainAs(backImg) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.wrapContent
                        height = Dimension.fillToConstraints
                    }
                    .clickable {
                        // Leaves without saving: the local edits are dropped with this composable.
                        controller.popBackStack()
                    }
            )
            Text(
                text = stringResource(id = R.string.settings),
                fontSize = 24.sp,
                color = Color.White,
                modifier = Modifier
                    .constrainAs(titleText) {
                        // Spanning from the back icon's end to the parent's end puts the title in
                        // the space right of the back icon, and the 40dp start padding keeps it
                        // off that icon.
                        start.linkTo(backImg.end)
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.wrapContent
                    }
                    .padding(start = 40.dp, end = 30.dp)
            )
            Image(
                painter = painterResource(id = R.mipmap.ic_done),
                contentDescription = "ic_done",
                modifier = Modifier
                    .padding(start = 10.dp, end = 10.dp)
                    .constrainAs(doneImg) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.wrapContent
                        height = Dimension.fillToConstraints
                    }
                    .clickable {
                        // Order matters for the data: the callback receives the untrimmed text,
                        // while the intent gets trimmed text and the HTTPS flag, so input "  host
                        // " reaches the callback as is and the view model as "host".
                        controller.popBackStack()
                        function(serverInput.text, portInput.text)
                        model.sendUiIntent(LoginUiIntent.UpdateServer(serverInput.text.trim(), portInput.text.trim(), enableHttps))
                    }
                    .bottomBarBorder()
            )
            Image(
                painter = painterResource(id = R.mipmap.ic_refresh),
                contentDescription = "ic_refresh",
                modifier = Modifier
                    .padding(start = 10.dp, end = 10.dp)
                    .constrainAs(createRef()) {
                        end.linkTo(doneImg.start)
                        start.linkTo(parent.start)
                        width = Dimension.wrapContent
                        height = Dimension.fillToConstraints
                        centerVerticallyTo(parent)
                        bottom.linkTo(parent.bottom, 0.dp)
                        // The icon is linked to the parent's start and the done icon's start, and
                        // a bias of 0.95 pushes it close to the end, beside the done icon (linked
                        // to the parent's end it lay over most of the done icon).
                        horizontalBias = 0.95f
                    }
                    .clickable {
                        // Restore the default server settings
                        serverInput = TextFieldValue("videoserver.app.example", TextRange(23))
                        // An empty port with the cursor at 0; the cursor for the host text sits at
                        // 23, its full length.
                        portInput = TextFieldValue("", TextRange(0))
                        enableHttps = true
                    }
                    .bottomBarBorder()
            )
        }
        OutlinedTextField(
            value = serverInput,
            label = { Text(text = stringResource(id = R.string.server_ip)) },
            onValueChange = { serverInput = it },
            trailingIcon = {
                IconButton(onClick = { serverInput = TextFieldValue() }) {
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = null
                    )
                }
            },
            maxLines = 1,
            singleLine = true,
            textStyle = MaterialTheme.typography.bodyLarge,
            colors = TextFieldDefaults.colors(
                errorContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedContainerColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = appSet,
                focusedIndicatorColor = appSet,
                focusedLabelColor = appSet,
                focusedTextColor = appSet,
                cursorColor = appSet
            ),
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()
                .focusRequester(serverInputFocus)
        )
        OutlinedTextField(
            value = portInput,
            label = { Text(text = stringResource(id = R.string.port)) },
            onValueChange = { portInput = it },
            trailingIcon = {
                IconButton(onClick = { portInput = TextFieldValue() }) {
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = null
                    )
                }
            },
            maxLines = 1,
            singleLine = true,
            textStyle = MaterialTheme.typography.bodyLarge,
            colors = TextFieldDefaults.colors(
                errorContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedContainerColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = appSet,
                focusedIndicatorColor = appSet,
                focusedLabelColor = appSet,
                focusedTextColor = appSet,
                cursorColor = appSet
            ),
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()
                .focusRequester(serverInputFocus)
        )
        HorizontalDivider()
        // Weights 1 and 1.5 split the row width 40 to 60, so on a 400dp row the switch gets 160dp
        // and the label 240dp.
        Row {
            Switch(
                checked = enableHttps,
                onCheckedChange = {
                    enableHttps = !enableHttps
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(20.dp),
                thumbContent = if (enableHttps) {
                    {
                        Icon(
                            imageVector = Icons.Filled.Lock,
                            contentDescription = null,
                            modifier = Modifier.size(SwitchDefaults.IconSize),
                        )
                    }
                } else {
                    null
                },
                colors = SwitchDefaults.colors(
                    checkedTrackColor = appSet,
                    checkedIconColor = appSet,
                    checkedBorderColor = appSet,
                    checkedThumbColor = Color.White,
                )
            )
            Text(
                text = stringResource(id = R.string.switch_server_support_https),
                modifier = Modifier
                    .weight(1.5f)
                    .align(CenterVertically)
            )
        }
    }
}

/**
 * Returns false and shows a toast when the view model's stored server is empty, true otherwise; a
 * server of only spaces is not empty and passes.
 */
internal fun checkServerSetting(loginViewModel: ILoginViewModel, context: Context): Boolean {
    // This reads the stored login info, so it reflects edits only after an UpdateServer intent has
    // been handled.
    if (loginViewModel.uiState.loginInfo.server.isEmpty()) {
        ToastUtils.show(context, context.getString(R.string.check_input))
        return false
    }
    return true
}

@Preview(
    group = "ServerSetting"
)
@Composable
fun ServerSettingPreview() {
    ServerSettingPage()
}

/**
 * This preview is rendered with the zh-rCN locale, so string resources resolve to that locale's
 * values where they exist.
 */
@Preview(
    group = "Pr1",
    locale = "zh-rCN"
)
@Composable
fun SsoSettingPreview() {
    SSoSettingPage()
}
