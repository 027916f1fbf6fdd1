/*
 * Holds one item's two drawables, name, show and select flags, and unread count.
 */
package com.gallatra.hjt.model

import androidx.annotation.DrawableRes
import kotlin.jvm.JvmField

/**
 * imageUnSelect may be null; isShow and isImgSelect have no default, so callers must always pass
 * them.
 */
data class MoreBean @JvmOverloads constructor(
    @DrawableRes
    @JvmField
    var imageSelect: Int,
    @DrawableRes
    @JvmField
    var imageUnSelect: Int? = null,
    @JvmField
    var name: String = "",
    var isShow: Boolean,
    var isImgSelect: Boolean,
    @JvmField
    var unreadMessageCont: Int = 0 // 未读消息数量
)
