/*
 * Describes one background by resource path or bitmap, type, timestamp and id; defaults give each
 * instance a fresh UUID.
 */
package com.gallatra.hjt.virtualbackground.dao

import android.graphics.Bitmap
import java.util.UUID

data class BgObject(
    val resPath:String? = "",
    val bmp:Bitmap? = null,
    val type:BgType = BgType.EMPTY,
    val lastModifyTime:Long = System.currentTimeMillis(),
    val id:UUID = UUID.randomUUID()
){

}
