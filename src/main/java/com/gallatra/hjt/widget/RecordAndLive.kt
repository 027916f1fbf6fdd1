/*
 * Draws a small rounded dark badge that shows either a live indicator or a recording indicator
 * with a blinking icon, or nothing at all. RecordingView picks the badge from its two flags, and
 * live takes precedence over recording. Both badges share the same height, margin, shape and
 * background colour. Two previews render the flag combinations in the default and Chinese locales,
 * and contentMargin supplies the start margin from a dimension resource.
 */
package com.gallatra.hjt.widget

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallatra.hjt.R

@Composable
fun RecordingView(isLive: Boolean, isRecording: Boolean) {
    // When isLive is true only this badge is drawn, because the second branch also requires
    // !isLive, so live wins when both flags are set.
    if (isLive) {
        // Start padding is applied before clip and background so the margin stays outside the
        // rounded dark fill. The final 5dp by 2dp padding sits inside the fill, around the icon
        // and label.
        Row(
            modifier = Modifier
                .height(30.dp)
                .padding(start = contentMargin())
                .clip(RoundedCornerShape(6.dp))
                .background(colorResource(id = R.color.record_label_dark_color))
                .padding(5.dp, 2.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ){
            Image(painter = painterResource(id = R.drawable.live_icon),
                contentDescription = "live",
                modifier = Modifier
                    .padding(end = 5.dp)
                    .height(20.dp),
                contentScale = ContentScale.FillHeight
                )
            Text(text = stringResource(id = R.string.meeting_live_label),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Justify
            )
        }
    }
    // With both flags false neither branch emits anything, so the composable takes up no space.
    if (isRecording && !isLive) {
        Row(
            modifier = Modifier
                .height(30.dp)
                .padding(start = contentMargin())
                .clip(RoundedCornerShape(6.dp))
                .background(colorResource(id = R.color.record_label_dark_color))
                .padding(5.dp, 2.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,

        ){

            // The transition is remembered inside this branch, so it exists only while the
            // recording badge is composed and starts over each time the badge reappears.
            val infiniteTransition = rememberInfiniteTransition(label = "infiniteTransition")

            // Alpha fades from 1 to 0 over 1100 ms and, because the repeat mode is Reverse, back
            // to 1 over another 1100 ms, so one full blink takes 2200 ms.
            val alpha by infiniteTransition.animateFloat(
                initialValue = 1.0f,
                targetValue = 0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(1100, easing = FastOutLinearInEasing),
                    repeatMode = RepeatMode.Reverse
                ),
                label = ""
            )

            // Only the icon takes the animated alpha, and the label stays fully opaque. Unlike the
            // live icon, which is bound only by height and uses FillHeight, this icon is fitted
            // into a fixed 20dp square.
            Image(painter = painterResource(id = R.drawable.record_icon),
                contentDescription = "recording",
                modifier = Modifier
                    .padding(end = 5.dp)
                    .size(20.dp)
                    .alpha(alpha),
                contentScale = ContentScale.Fit
            )
            Text(text = stringResource(id = R.string.meeting_recording_label),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Justify
            )
        }
    }
}

/**
 * 预览相关Composable
 */
@Composable
@Preview
fun RecordingViewPreview() {

    Column(modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // These three calls cover the distinct outcomes: empty, live badge and recording badge.
        // Setting both flags would look the same as the live badge.
        RecordingView(isLive = false, isRecording = false)
        RecordingView(isLive = true, isRecording = false)
        RecordingView(isLive = false, isRecording = true)
    }
}

/**
 * Repeats the same cases under the zh-rCN locale so the Chinese label strings can be checked
 * inside the 30dp-high badge.
 */
@Composable
@Preview(locale = "zh-rCN")
fun RecordingViewPreviewCH() {

    Column(modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        RecordingView(isLive = false, isRecording = false)
        RecordingView(isLive = true, isRecording = false)
        RecordingView(isLive = false, isRecording = true)
    }
}

@Composable
private fun contentMargin(): Dp {
    return dimensionResource(id = R.dimen.click_presenter_dialog_item_padding)
}
