/*
 * Provides the Compose pieces of the login screen: a checkbox with a label, a "keep login" variant
 * of it, and a warning dialog that hosts an inflated XML layout. The checkbox holds no state of
 * its own, so the caller owns the checked value and must store what the callback reports. The
 * dialog wraps LoginWarningView, which bridges the classic View layout into Compose and forwards
 * its button click to the caller. Previews show each piece.
 */
package com.gallatra.hjt.login.page

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.gallatra.hjt.R
import com.gallatra.hjt.ui.onInteractionClick
import com.gallatra.hjt.ui.theme.appSet
import com.gallatra.hjt.ui.theme.textMain

@Composable
fun CheckBoxLabel(
    checked: Boolean = false,
    text: String = " ",
    onCheckedChange: (Boolean) -> Unit = { }
) {
    Row(
        modifier = Modifier.padding(1.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Toggling is handled by the click modifier rather than the checkbox callback
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            colors = CheckboxDefaults.colors(
                uncheckedColor = appSet,
                checkedColor = textMain,
            ),
            modifier = Modifier.align(Alignment.CenterVertically).onInteractionClick {
                // Reports the requested new value, not the current one, so checked=true calls back
                // with false; the box only changes if the caller writes that value back.
                onCheckedChange.invoke(!checked)
            }
        )
        // Matching 3dp spacers on both sides of the text keep the label padded evenly within the
        // row.
        Spacer(modifier = Modifier.width(3.dp))
        Text(
            text = text,
            fontSize = 16.sp,
            color = Color.Black,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        Spacer(modifier = Modifier.width(3.dp))
    }
}

@Composable
fun KeepLoginLabel(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit = { }
) {
    // The label text is fixed here, so this variant takes only the state and its callback.
    CheckBoxLabel(checked, "保持登陆", onCheckedChange)
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun KeepLoginLabelPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Two separate states let the preview show the unchecked and checked looks side by side.
        var checked by remember { mutableStateOf(false) }
        var checked1 by remember { mutableStateOf(true) }
        // The lambda ignores the reported value and flips the local state, which gives the same
        // result because the reported value is always the negation.
        KeepLoginLabel(checked, {
            checked = !checked
        })
        KeepLoginLabel(checked1, {
            checked1 = !checked1
        })
    }
}

@Composable
fun LoginWarningDialog(okClick: () -> Unit = { }, onDismiss: () -> Unit = { }) {
    // Back press and outside taps do not dismiss, so the dialog stays shown until the caller stops
    // composing it.
    Dialog(
        onDismissRequest = onDismiss, DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LoginWarningView(okClick)
        }
    }
}

@Preview
@Composable
fun LoginWarningDialogPreview() {
    LoginWarningDialog()
}

@Composable
fun LoginWarningView(onClick: () -> Unit = { }) {
    // The factory runs once to inflate the layout; update runs again on recomposition and rebinds
    // the listener, so a new onClick lambda replaces the one captured at creation.
    AndroidView(factory = {
        val inflater: LayoutInflater =
            it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.activity_login_warning, null).apply {
            val okTextView: Button = findViewById(R.id.ok_btn)
            // The two strings are joined with no separator between them.
            okTextView.text =
                it.getString(R.string.tx_confirm) + it.getString(R.string.login_warning)
            okTextView.setOnClickListener {
                onClick.invoke()
            }
        }
    }, modifier = Modifier.width(300.dp), update = { view ->
        val okTextView: Button = view.findViewById(R.id.ok_btn)
        okTextView.setOnClickListener {
            onClick.invoke()
        }
    })
}
