/*
 * Named, selectable permission with a chat range defaulting to all disabled; Java may omit it.
 */
package com.gallatra.hjt.fragment.chat.groupchat.utils

import com.gallatra.hjt.model.ChatRangeOption

data class PermissionInfo @JvmOverloads constructor(
    val name: String, var isSelect: Boolean, val range: ChatRangeOption = ChatRangeOption.AllDisabled(),
)
