/*
 * Shows a small rounded badge with a recording icon and the speaker's caption plus a localized
 * talking label. It draws nothing when the caption is empty. The start margin comes from a shared
 * dimension resource, and a preview shows the badge inside a white full-width column.
 */
package com.gallatra.hjt.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallatra.hjt.R

@Composable
fun SpeakerView(caption: String? = "") {
    // Empty captions, including the default, skip the whole row, so no empty frame is drawn.
    if (caption!!.isNotEmpty()) {
        // The start margin comes before the clip and background, so it sits outside the rounded
        // frame; the later 5 dp by 2 dp padding lies inside it, within the fixed 30 dp height.
        Row (
            modifier = Modifier
                .height(30.dp)
                .padding(start = contentMargin())
                .clip(RoundedCornerShape(6.dp))
                .background(colorResource(id = R.color.talking_frame))
                .padding(horizontal = 5.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Scaling to 0.7 shrinks only the drawn icon, which still takes the full row height in
            // layout.
            Image(
                painter = painterResource(id = R.drawable.recording_voice),
                contentDescription = "recording",
                modifier = Modifier
                    .fillMaxHeight()
                    .scale(0.7f)
                    .padding(end = 5.dp),
                contentScale = ContentScale.Fit
            )
            // For the caption "Alex" this shows "Alex " followed by the talking string, cut with
            // an ellipsis if it overflows one line.
            Text(
                text = "$caption " + stringResource(id = R.string.meeting_status_talking),
                color = Color.White,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

    }
}

@Preview
@Composable
fun SpeakerViewPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SpeakerView(caption = "Alex")
    }
}

/**
 * Read during composition, so it follows the current configuration's dimension value.
 */
@Composable
private fun contentMargin() = dimensionResource(R.dimen.designed_content_margin)
