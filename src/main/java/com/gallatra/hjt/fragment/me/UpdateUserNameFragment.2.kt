/*
 * Draws a Jetpack Compose screen for editing the user's display name, plus two previews.
 * EditNamePage keeps a local draft seeded from the view model's current display name. The input
 * field edits or clears that draft, and the title's done action passes it to onSave only when it
 * is non-empty. While the model reports a name update in progress, a spinner replaces the done
 * action, so no second save can start from the title. Focus moves to the input once, when the page
 * first composes.
 */
package com.gallatra.hjt.fragment.me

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
import com.gallatra.hjt.viewmodel.me.IMeFragViewModel
import com.gallatra.hjt.viewmodel.me.MeMeFragViewModelPreview

@Composable
fun EditNamePage(onBack: () -> Unit = {}, onSave: (String) -> Unit = {}, model: IMeFragViewModel = MeMeFragViewModelPreview()) {

    // rememberSaveable keeps the draft across configuration changes. The initial value is read
    // only on first composition, so later changes to model.uiState.displayName do not overwrite
    // what the user typed.
    var newName by rememberSaveable { mutableStateOf(model.uiState.displayName) }

    Column(
        Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(Color.White)
            .autoCloseKeyBoard(LocalSoftwareKeyboardController.current)
        ,
        Arrangement.Top,
        Alignment.Start
    ) {

        PageTitle(stringResource(id = R.string.modify_name), {

            // Only the empty string disables saving. A whitespace-only draft such as " " counts as
            // enabled and reaches onSave unchanged.
            val enable = newName.isNotEmpty()
            if (model.uiState.isUpdatingName) {
                Row(
                    Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(40.dp)
                            .padding(8.dp),
                        color = colorResource(R.color.purple200),
                        strokeWidth = 2.dp
                    )
                }
            } else {
                Text(
                    stringResource(id = R.string.done), modifier = Modifier
                        .padding(end = 21.dp)
                        .onInteractionClick(enable) { onSave(newName) },
                    color = colorResource(if (!enable) R.color.grey2 else R.color.purple200),
                    fontSize = 18.sp)
            }
        }, { onBack() })
        // This row has no children, so only its 10dp strip of app background colour shows,
        // separating the title from the form.
        Row(
            Modifier
                .fillMaxWidth()
                .height(10.dp)
                .background(colorResource(id = R.color.colorAppBackground)),
        ) {
        }

        Column(Modifier
            .fillMaxWidth()
            .padding(horizontal = 21.dp),
            Arrangement.Top,
            Alignment.Start) {


            Spacer(modifier = Modifier.height(20.dp))
            // remember keeps one FocusRequester across recompositions, so the requester attached
            // to HjtInput is the same one the effect below focuses.
            val requester = remember { FocusRequester() }
            HjtInput(
                stringResource(id = R.string.nick_name),
                stringResource(id = R.string.nick_name_hint),
                newName,
                onValueChange = { newName = it },
                focusRequester = requester,
                onClear = { newName = "" })
            // Keyed on Unit, this runs once when the page enters composition, not again on each
            // keystroke.
            LaunchedEffect(Unit) {
                requester.requestFocus()
            }

        }
    }
}


@Preview(locale = "zh-rCN")
@Composable
fun EditNamePreview() {
    EditNamePage()
}

@Preview(locale = "zh-rCN")
@Composable
fun EditNameUpdatingPreview() {
    // This model is for previews only. Copying uiState with isUpdatingName set to true makes the
    // title show the spinner branch instead of the done text.
    var model = MeMeFragViewModelPreview()
    model.uiState = model.uiState.copy(isUpdatingName = true)
    EditNamePage(model = model)
}
