/*
 * Shows a registration status banner that is hidden while the state is SUCCESS and otherwise
 * appears as a 40dp full-width row with an icon and a message. A FAILED state picks the failed
 * colors, icon and string, and every other state picks the progress ones. The background and text
 * colors fade to their new values when the state changes, but the icon and text switch at once.
 * The preview stacks the three states so they can be compared side by side.
 */
package com.gallatra.hjt.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallatra.hjt.R
import com.gallatra.hjt.constant.enumtype.RegisterState

@Composable
fun RegisterStateView(state: RegisterState) {
    // The banner is only shown while registration is in progress or has failed
    AnimatedVisibility(visible = state != RegisterState.SUCCESS) {
        // The color is kept across recompositions and animated from its last value, so a change
        // from PROGRESS to FAILED fades the background instead of snapping it.
        val bgColor = animateColorAsState(
            targetValue = if (state == RegisterState.FAILED) colorResource(
                id = R.color.register_state_failed_bg_color
            ) else colorResource(id = R.color.register_state_progress_bg_color), label = "bgColor"
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(bgColor.value)
                .padding(start = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This color animates with the same FAILED/other rule as the background, so both
            // colors move together on a state change.
            val textColor = animateColorAsState(
                targetValue = if (state == RegisterState.FAILED) colorResource(
                    id = R.color.register_state_failed_color
                ) else colorResource(id = R.color.register_state_progress_color), label = "textColor"
            )
            // The icon is not animated and is swapped on the first recomposition after the state
            // changes.
            val image = if (state == RegisterState.FAILED) painterResource(id = R.drawable.pic_register_state_failed)
                        else painterResource(id = R.drawable.pic_register_state_progress)
            Image(
                painter = image, contentDescription = "", modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // The text comes from string resources, so the preview's zh-rCN locale decides which
            // translation the preview shows.
            val text = if (state == RegisterState.FAILED) stringResource(id = R.string.register_failed)
                       else stringResource(id = R.string.register_progress)
            Text(text = text, color = textColor.value, fontSize = 14.sp)
        }
    }
}

@Composable
@Preview(locale = "zh-rCN")
fun RegisterStateViewPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // AnimatedVisibility hides the SUCCESS call, so the preview shows only the FAILED and
        // PROGRESS banners.
        RegisterStateView(state = RegisterState.SUCCESS)
        RegisterStateView(state = RegisterState.FAILED)
        RegisterStateView(state = RegisterState.PROGRESS)
    }
}
