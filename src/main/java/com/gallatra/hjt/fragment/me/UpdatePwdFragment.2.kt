/*
 * Renders a password-change screen in Compose with three password fields, a title bar holding a
 * save action, and an optional error tip. The typed values live in saveable local state. The save
 * action is enabled only once all three values are non-blank, and it hands them to onSaveAction
 * without comparing or checking them. model.uiState.isUpdatingPwd decides whether the title bar
 * shows the save text or a spinner, so the caller drives the busy state and the tip text.
 */
package com.gallatra.hjt.fragment.me

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallatra.hjt.R
import com.gallatra.hjt.ui.autoCloseKeyBoard
import com.gallatra.hjt.ui.compose.HjtInput
import com.gallatra.hjt.ui.compose.PageTitle
import com.gallatra.hjt.ui.onInteractionClick
import com.gallatra.hjt.ui.theme.appFontSize
import com.gallatra.hjt.viewmodel.me.IMeFragViewModel
import com.gallatra.hjt.viewmodel.me.MeMeFragViewModelPreview
import v3.Logger2

/**
 * All parameters have defaults, so the page renders with no-op callbacks and a preview view model
 * when nothing is passed.
 */
@Composable
fun EditPasswordPage(
    onBack: () -> Unit = {},
    onSaveAction: (String, String, String) -> Unit = { _, _, _ -> },
    tip: String = "",
    model: IMeFragViewModel = MeMeFragViewModelPreview()
) {
    // rememberSaveable keeps the typed text across configuration changes such as rotation, where
    // plain remember would reset all three fields to empty.
    var oldPwd by rememberSaveable { mutableStateOf("") }
    var newPwd by rememberSaveable { mutableStateOf("") }
    var newPwdConf by rememberSaveable { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(Color.White)
            .autoCloseKeyBoard(LocalSoftwareKeyboardController.current),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageTitle(title = stringResource(id = R.string.comp_edit_password), rightScope = {
            val p = !oldPwd.isBlank() && !newPwd.isBlank() && !newPwdConf.isBlank()
            val color = animateColorAsState(
                targetValue = colorResource(id = if (p) R.color.color_204CB8 else R.color.color_CFCFCF),
                label = ""
            )
            if (model.uiState.isUpdatingPwd) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(40.dp)
                            .padding(8.dp),
                        color = colorResource(id = R.color.color_204CB8),
                        strokeWidth = 2.dp
                    )
                }
            } else {
                Text(
                    text = stringResource(id = R.string.meeting_save),
                    modifier = Modifier
                        .padding(end = 21.dp)
                        .onInteractionClick(enable = p) {
                            Logger2.log("onSaveClick -> ")
                            // Arguments go in the order old, new, confirm, which the handler must
                            // match.
                            onSaveAction(oldPwd, newPwd, newPwdConf)
                        },
                    color = color.value,
                    fontSize = 18.sp
                )
            }
        }, backClick = onBack)
        // An empty 10dp grey band that separates the title bar from the form.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp)
                .background(color = colorResource(id = R.color.color_F5F5F5))
        ) {}
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 21.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            // Remembered so the same FocusRequester instance survives recompositions and stays
            // tied to the old-password field.
            val old = remember { FocusRequester() }
            HjtInput(
                title = stringResource(id = R.string.comp_old_password),
                hint = stringResource(id = R.string.me_pwd_old),
                text = oldPwd,
                onValueChange = { oldPwd = it },
                isPassword = true,
                focusRequester = old,
                onClear = { oldPwd = "" }
            )
            // Keyed on Unit, this runs once when the page enters composition, not on each
            // recomposition. Effects run after composition, so the requester has already been
            // passed to HjtInput by then.
            LaunchedEffect(key1 = Unit) {
                old.requestFocus()
            }
            Spacer(modifier = Modifier.height(16.dp))
            HjtInput(
                title = stringResource(id = R.string.me_pwd_new),
                hint = stringResource(id = R.string.me_pwd_new_tip),
                text = newPwd,
                onValueChange = { newPwd = it },
                isPassword = true,
                onClear = { newPwd = "" }
            )
            Spacer(modifier = Modifier.height(16.dp))
            HjtInput(
                title = stringResource(id = R.string.me_pwd_confirm),
                hint = stringResource(id = R.string.me_pwd_confirm_tip),
                text = newPwdConf,
                onValueChange = { newPwdConf = it },
                isPassword = true,
                onClear = { newPwdConf = "" }
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The tip is drawn only when the caller passes non-blank text, shown in red below the
        // form.
        if (tip.isNotBlank()) {
            Text(
                text = tip,
                modifier = Modifier.padding(horizontal = 21.dp),
                color = colorResource(id = R.color.color_F15839),
                fontSize = appFontSize
            )
        }
    }
}

@Preview(locale = "zh-rCN")
@Composable
fun EditPasswordPreview() {
    // The preview uses the zh-rCN locale, so string resources resolve to that locale's values.
    EditPasswordPage(tip = "密码安全要求")
}
