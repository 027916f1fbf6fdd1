/*
 * Pairs a BgObject with a mutable selection flag; equality and hashing use only item.id, ignoring
 * selected.
 */
package com.gallatra.hjt.virtualbackground.dao

data class BgCardItem(val item:BgObject,var selected:Boolean = false){
    override fun equals(other: Any?): Boolean {
        return other is BgCardItem && (other.item.id == item.id)
    }

    override fun hashCode(): Int {
        return item.id.hashCode()
    }
}
