/*
 * Turns a per-item key function into an index-based one by reading items[index] before calling it.
 */
package com.gallatra.hjt.virtualbackground

import com.gallatra.hjt.virtualbackground.dao.BgCardItem

class BgCardItemsKey(
    private val key: (BgCardItem) -> Any,
    private val items: List<BgCardItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
