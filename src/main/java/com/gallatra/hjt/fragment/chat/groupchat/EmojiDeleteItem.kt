/*
 * Draws the delete cell of the emoji grid: a clickable box that fills its cell and runs the
 * supplied callback.
 */
package com.gallatra.hjt.fragment.chat.groupchat

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gallatra.hjt.R

internal class EmojiDeleteItem internal constructor(
    private val onDeleteClick: Function0<Unit>,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // The click target is the whole cell, not just the image, so taps on the padding also
        // delete.
        Box(
            modifier = Modifier.fillMaxSize().clickable(onClick = onDeleteClick),
            contentAlignment = Alignment.Center,
        ) {
            // The icon fills the cell minus 12 dp of padding on each side.
            Image(painter = painterResource(R.drawable.chat_emoji_rm), contentDescription = "", modifier = Modifier.fillMaxSize().padding(12f.dp))
        }
    }
}
