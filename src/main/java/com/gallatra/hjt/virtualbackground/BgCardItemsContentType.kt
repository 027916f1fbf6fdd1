/*
 * Turns a per-item content-type function into an index-based one by first fetching items[index].
 */
package com.gallatra.hjt.virtualbackground

import com.gallatra.hjt.virtualbackground.dao.BgCardItem

class BgCardItemsContentType(
    private val contentType: (BgCardItem) -> Any?,
    private val items: List<BgCardItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
