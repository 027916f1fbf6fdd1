/*
 * Renders one cell of an emoji keyboard grid: the invoke operator reads the emoji at the given
 * index from the array held by the instance and draws it as large centred text on a white
 * background. A tap on the cell passes that same Emojicon to the callback given at construction,
 * so one instance serves every cell of the grid by index.
 */
package com.gallatra.hjt.fragment.chat.groupchat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallatra.hjt.R
import com.gallatra.hjt.ui.onInteractionClick
import com.bradera.emojiconx.emoji.Emojicon

class EmojiKeyBoardGridItem(private var items: Array<Emojicon>,
                            private val onEmojiSelect: (Emojicon) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must lie in 0 until items.size, or the array read throws.
        val emojicon = items[index]
        Box (modifier = Modifier
            .padding(5.dp)
            .fillMaxWidth()
            .padding(5.dp)
            .onInteractionClick { onEmojiSelect(emojicon) },
            contentAlignment = Alignment.Center) {
            Text(text = emojicon.emoji, modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white)),
                fontSize = 26.sp, textAlign = TextAlign.Center)
        }
    }
}
