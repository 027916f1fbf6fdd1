/*
 * Draws a full-screen translucent gray overlay with a spinning loading image and a caption above
 * whatever sits beneath it. An infinite transition produces a rotation angle that the image reads
 * each frame through graphicsLayer. The overlay is composed only while visible is true. The
 * preview places the mask inside a white full-size box to show it in isolation.
 */
package com.gallatra.hjt.login.page

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The preview background color is hidden, because the white Box fills the whole preview area.
 */
@Preview(backgroundColor = 0xFFFFEB3B)
@Composable
fun AutoLoginMaskPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        LoginAutoLoginMask()
    }
}

@Composable
fun LoginAutoLoginMask(visible: Boolean = true) {
    val infiniteTransition = rememberInfiniteTransition()
    // The transition is created whether or not the mask is visible. With visible false, start and
    // target are both 0, so the angle stays 0. With visible true, each 1000 ms cycle eases from 0
    // to -360 degrees and then restarts. Because -360 and 0 are the same orientation, the restart
    // shows no jump.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0F,
        targetValue =  if (visible) -360F else 0F,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = FastOutSlowInEasing)
        )
    )
    // When visible is false nothing is emitted here, although the transition above is still
    // remembered.
    if (visible) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0x99404040)),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = com.gallatra.hjt.R.drawable.dialog_loading_btn_bg_pressed),
                    contentDescription = "Loading",
                    modifier = Modifier.graphicsLayer {
                        rotationZ = angle
                        // Turning 180 degrees around the Y axis mirrors the image horizontally,
                        // while rotationZ spins it.
                        rotationY = 180F
                    }
                )
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    stringResource(id = com.gallatra.hjt.R.string.login_quick_confirm_loading),
                    color = Color.White,
                    fontSize = 15.sp
                )
            }
        }
    }
}
