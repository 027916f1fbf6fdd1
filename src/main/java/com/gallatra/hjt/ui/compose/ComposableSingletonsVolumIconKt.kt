/*
 * Holds one shared content lambda for an AnimatedVisibilityScope that draws the icon_voice image,
 * with "mute" as its content description for accessibility services.
 */
package com.gallatra.hjt.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gallatra.hjt.R

object `ComposableSingletons$VolumIconKt` {
    /**
     * Padding comes before size, so the 2 dp sits outside the 21 dp image, and the composable
     * takes 25 by 25 dp in total.
     */
    internal val `lambda_1`: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painter = painterResource(
                R.drawable
                    .icon_voice
            ),
            contentDescription = "mute",
            modifier = Modifier

                .padding(2.dp) // 添加 2dp 的边距
                .size(21.dp)
        )
    }
}
