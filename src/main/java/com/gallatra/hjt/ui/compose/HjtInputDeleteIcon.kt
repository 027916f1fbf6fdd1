/*
 * Draws a fixed 20dp delete drawable that forwards each tap to onDeleteClick, followed by a 5dp
 * gap.
 */
package com.gallatra.hjt.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gallatra.hjt.R

class HjtInputDeleteIcon(private val onDeleteClick: () -> Unit){
    @Composable
    operator fun invoke(
        maybeThisAnimateScope: AnimatedVisibilityScope
    ) {
        Image(
            painter = painterResource(id = R.drawable.delete_icon),
            contentDescription = "Delete",
            modifier = Modifier.size(20.dp).clickable { onDeleteClick() }
        )
        // The spacer follows the icon, so the gap separates it from whatever the caller lays out
        // next.
        Spacer(modifier = Modifier.width(5.dp))
    }
}
