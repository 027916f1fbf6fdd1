/*
 * Content-type function that returns null for every card it is given.
 */
package com.gallatra.hjt.virtualbackground

import com.gallatra.hjt.virtualbackground.dao.BgCardItem

object BgCardItemsDefaultType : (BgCardItem) -> Nothing? {
    override fun invoke(it: BgCardItem): Nothing? = null
}
