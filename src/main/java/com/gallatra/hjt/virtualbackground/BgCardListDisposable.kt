package com.gallatra.hjt.virtualbackground

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import com.gallatra.hjt.utils.BitmapUtils
import com.gallatra.hjt.virtualbackground.dao.BgCardItem

class BgCardListDisposable(private val cardList: State<List<BgCardItem>>) : DisposableEffectResult {
    override fun dispose() {
        // release the card bitmaps when the list leaves the composition
        cardList.value.forEach {
            // The list is read at dispose time, so the bitmaps of the cards present then are
            // released.
            BitmapUtils.recycleIfNotRecycle(it.item.bmp)
        }
    }
}
