/*
 * Declares two design-time previews and a reusable title label for the login screen. The label
 * stacks a 30dp row holding the title and an optional tappable right-hand caption with an arrow,
 * then a 3dp gap and a smaller coloured sub title.
 */
package com.gallatra.hjt.login.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallatra.hjt.R
import com.gallatra.hjt.ui.theme.appFontSize
import com.gallatra.hjt.ui.theme.appSet

/**
 * The preview is set to the zh-rCN locale, so it picks up that locale's resources instead of the
 * default ones.
 */
@Preview(group = "Pr1", locale = "zh-rCN")
@Composable
fun Login1Preview() {
    LoginPage()
}

@Preview
@Composable
fun BottomIconPreview() {
    LoginPageBottomBar()
}

// Draws a title, a sub title and an optional clickable right-hand sub title.
@Composable
fun HjtLoginTitleLabel(
    title: String = "",
    subTitle: String = "",
    rightSubTitle: String = "",
    rightSubTitleClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(30.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom) {
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                fontSize = 24.sp
            )
            // A blank right sub title is replaced by a small gap.
            if (rightSubTitle.isEmpty()||rightSubTitle.replace(" ", "").trim().isEmpty()){
                Spacer(modifier = Modifier.width(10.dp))
            }else {
                // Keying pointerInput on the lambda restarts the tap detector when a new callback
                // is passed; otherwise the first callback would keep firing. A tap anywhere on the
                // caption or the arrow triggers it.
                Row(modifier = Modifier.pointerInput(rightSubTitleClick) {
                    detectTapGestures { rightSubTitleClick() }
                }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
                    Text(
                        text = rightSubTitle,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        fontSize = appFontSize
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Image(
                        painter = painterResource(R.drawable.ic_next_page),
                        contentDescription = "",
                        modifier = Modifier
                            .height(21.dp)
                            .align(Alignment.CenterVertically),
                    )
                }
            }
        }
        // The sub title is drawn even when empty, so the 3dp gap and a blank text line still take
        // space below the row.
        Spacer(modifier= Modifier.height(3.dp))
        Text(
            text = subTitle,
            color = appSet,
            fontSize = 13.sp,
        )
    }
}
