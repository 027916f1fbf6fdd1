package com.gallatra.hjt.model

import com.gallatra.hjt.utils.ColorUtils
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Parcelize rebuilds the object through this constructor, so init runs again on unparcel and
 * bgColor is recomputed rather than restored.
 */
@Parcelize
data class SiteNameStyle @JvmOverloads constructor(
    @JvmField var displayMode:String? = "enable",
    @JvmField var displayPosition:String = "posBottomLeft",
    @JvmField var fontSize:Int = 0,
    @JvmField var transparency:Int,
    @JvmField var foregroundColor:String? = null,
    @JvmField var backgroundColor:String? = null,
    var bgColor: Int = 0
) : Parcelable {
    init {
        // The passed bgColor is always replaced by the color derived from backgroundColor and transparency
        bgColor = ColorUtils.castToColor(backgroundColor, transparency)
    }
}
