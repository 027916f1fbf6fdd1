/*
 * Renders the card at one list position and passes that same item to the activity's onBgClick when
 * it is clicked.
 */
package com.gallatra.hjt.virtualbackground

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.gallatra.hjt.virtualbackground.dao.BgCardItem

class BgCardItemContent(private val items:List<BgCardItem>, private val activity:VirtualBgActivity) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws.
        val item = items[index]
        BgCard(
            bgCardItem = item,
            function = {
                activity.onBgClick(item)
            },
        )
    }
}
