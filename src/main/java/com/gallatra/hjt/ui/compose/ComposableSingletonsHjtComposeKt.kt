/*
 * Holds six RowScope composable lambdas as shared values, so callers can pass the same instance
 * each time instead of building a new lambda. The first four render nothing, and the last two each
 * render the same stretched smile image.
 */
package com.gallatra.hjt.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gallatra.hjt.R

object `ComposableSingletons$HjtComposeKt` {
    /**
     * Empty content: invoking it adds nothing to the row.
     */
    internal val `lambda_1`: @Composable RowScope.() -> Unit = {}

    internal val `lambda_2`: @Composable RowScope.() -> Unit = {}

    internal val `lambda_3`: @Composable RowScope.() -> Unit = {}

    internal val `lambda_4`: @Composable RowScope.() -> Unit = {}

    /**
     * Draws icon_smile in an 8 by 20 dp box. FillBounds ignores the drawable's aspect ratio, so
     * any source shape is stretched to exactly that size.
     */
    internal val `lambda_5`: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(
                R.drawable
                    .icon_smile
            ),
            contentDescription = "",
            modifier = Modifier
                .width(8.dp)
                .height(20.dp),
            alignment = Alignment.BottomStart,
            contentScale = ContentScale.FillBounds
        )
    }

    /**
     * Same image as lambda_5, kept as a separate instance.
     */
    internal val `lambda_6`: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(
                R.drawable
                    .icon_smile
            ),
            contentDescription = "",
            modifier = Modifier
                .width(8.dp)
                .height(20.dp),
            alignment = Alignment.BottomStart,
            contentScale = ContentScale.FillBounds
        )
    }
}
