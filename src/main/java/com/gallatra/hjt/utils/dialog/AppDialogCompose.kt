/*
 * Renders a modal dialog with a centred title, grey body text, a divider and one full-width
 * button. The caller's onDismissRequest is shared by the Dialog itself (back press or outside tap,
 * as the two flags allow) and by the button click, so every way of closing goes through the same
 * callback. The composable holds no visibility state: the caller must stop emitting it when that
 * callback runs, or the dialog stays on screen.
 */
package com.gallatra.hjt.utils.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.gallatra.hjt.R

/**
 * The okBtnText default reads a string resource when the call is made, which works because
 * defaults of a composable function are evaluated in composable context.
 */
@Composable
fun AppDialogCompose(
    title: String = "Title",
    content: String = "Content",
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = false,
    okBtnText: String = stringResource(id = R.string.enterprise_dialog_i_know),
    onDismissRequest: () -> Unit = {},
) {
    // With the defaults, the back key and the button dismiss the dialog, while taps outside the
    // card do nothing.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside
        ),
    ) {
        // The width is fixed at 282 dp and the height follows the content; there is no scrolling,
        // so long body text makes the card taller.
        Column(
            modifier = Modifier
                .background(Color.White)
                .width(282.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 顶部间距
            Spacer(modifier = Modifier.height(10.dp))
            // The 50 dp height less 5 dp of padding top and bottom leaves a 40 dp band in which
            // the title is centred.
            Row(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .padding(vertical = 5.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    fontSize = 18.sp
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            // 21 dp of padding on each side leaves 240 dp of the 282 dp width, and the body text
            // wraps inside it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 21.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = content,
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp,
                    color = colorResource(id = R.color.text_color_999999)
                )
            }

            Spacer(modifier = Modifier.height(15.dp))

            HorizontalDivider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = colorResource(id = R.color.line)
            )
            
            // clickable comes after padding, so the ripple and the touch area cover the inner 40
            // dp band rather than the whole 50 dp row; the remembered interaction source keeps
            // ripple state across recompositions.
            Row(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .padding(vertical = 5.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            color = colorResource(id = R.color.item_bg_pressed_color)
                        ),
                        onClick = onDismissRequest
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = okBtnText,
                    textAlign = TextAlign.Center,
                    color = colorResource(id = R.color.color_FA5725),
                    fontSize = 16.sp
                )
            }
        }
    }
}

/**
 * Shows the dialog with every default, including the button text from resources.
 */
@Preview
@Composable
fun CancelAccountDialogComposePreview() {
    AppDialogCompose()
}
