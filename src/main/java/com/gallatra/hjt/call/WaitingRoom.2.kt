/*
 * Builds the Compose screen shown while waiting to enter a meeting. WaitingRoomPage centers a
 * full-screen column holding the WaitingRoomTips block, a 55 dp gap and a cancel button, and
 * forwards the button's click to the caller's onCancelClick. The default callback does nothing,
 * which is what the two previews rely on. WaitingRoomTips places a spinning icon and a one-line
 * message between two thin banner images. While the page is composed, the back gesture is
 * consumed, so the cancel button is the page's own way out.
 */
package com.gallatra.hjt.call

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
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
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallatra.hjt.R

/**
 * 等待进入会议页面
 */

@Preview(locale = "zh-rCN")
@Composable
fun Waiting2RoomPreview() {
    WaitingRoomPage()
}

/**
 * Renders the same page in a landscape Pixel 5 frame to check that the centered column still fits
 * in the reduced height.
 */
@Preview(device = "spec:parent=pixel_5,orientation=landscape", locale = "zh-rCN")
@Composable
fun Waiting2RoomLandSpacePreview() {
    WaitingRoomPage()
}

/**
 * Holds no navigation state of its own; it only reports the cancel tap, and the caller decides
 * what leaving means.
 */
@Composable
fun WaitingRoomPage(
    onCancelClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.float_window_bg)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        WaitingRoomTips()

        Spacer(modifier = Modifier.height(55.dp))

        // All four color slots of buttonColors get the same resource, so the button looks the same
        // whether it is enabled or disabled.
        TextButton(
            onClick = onCancelClick,
            modifier = Modifier.size(120.dp, 45.dp),
            colors = ButtonDefaults.buttonColors(
                colorResource(id = R.color.allScreenButtonColor),
                colorResource(id = R.color.allScreenButtonColor),
                colorResource(id = R.color.allScreenButtonColor),
                colorResource(id = R.color.allScreenButtonColor),
            ),
        ) {
            Text(
                text = stringResource(id = R.string.text_action_cancel),
                fontSize = 16.sp,
                color = colorResource(id = R.color.conference_list_background),
            )
        }
    }
    
    // Swallow the back gesture while waiting
    BackHandler(true) {}
}

@Composable
fun WaitingRoomTips() {

    // margin sets both the column's horizontal padding and the height of both banner images, so
    // changing it moves both at once.
    val margin: Int = 10
    // icon sets both the spinner's size and the horizontal padding around the message text.
    val icon: Int = 20

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = margin.dp),
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.edit_join_page_background),
            contentDescription = "",
            modifier = Modifier
                .height(margin.dp)
                .fillMaxWidth()
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            val infiniteTransition = rememberInfiniteTransition(label = "")
            // Each cycle first waits 1500 ms, then turns the icon from 0 to -360 degrees
            // (counterclockwise) over 1500 ms with ease-in-out. Each restart jumps back to 0,
            // which looks identical, so the spinner pauses 1.5 s between turns.
            val rotationZ by infiniteTransition.animateFloat(
                initialValue = 0F,
                targetValue = -360F,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1500, delayMillis = 1500, easing = FastOutSlowInEasing)
                ),
                label = "loading angle"
            )

            // The animated angle is read inside the graphicsLayer block, so each frame changes
            // only the drawn layer and not the layout.
            Image(
                painter = painterResource(id = R.drawable.loading),
                contentDescription = "",
                modifier = Modifier
                    .size(icon.dp)
                    .graphicsLayer { this.rotationZ = rotationZ },
                contentScale = ContentScale.Fit,
            )

            // Shrinks the text until it fits on one line
            var fontSize by remember { mutableIntStateOf(20) }
            // Each layout that overflows its single line lowers fontSize by 2. The state change
            // recomposes the text, which is laid out again. For example, text that is too wide at
            // 20 sp is retried at 18 sp and then at 16 sp, stopping at the first size that fits.
            Text(
                text = stringResource(id = R.string.cancel_during_loading),
                modifier = Modifier
                    .padding(horizontal = icon.dp),
                color = colorResource(id = R.color.conference_info_cancel_color),
                fontSize = fontSize.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Visible,
                maxLines = 1,
                minLines = 1,
                onTextLayout = {
                    if (it.hasVisualOverflow) fontSize -= 2
                }
            )
        }

        // Mirrors the first banner, so the spinner row sits between two equal strips spaced 30 dp
        // apart.
        Image(
            painter = painterResource(id = R.drawable.edit_join_page_background),
            contentDescription = "",
            modifier = Modifier
                .height(margin.dp)
                .fillMaxWidth()
        )
    }
}
