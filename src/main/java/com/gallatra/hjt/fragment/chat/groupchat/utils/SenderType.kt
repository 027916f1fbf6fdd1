/*
 * Target kinds that SenderInfo uses to choose between the user id and groupId.
 */
package com.gallatra.hjt.fragment.chat.groupchat.utils

enum class SenderType {
    UN_KNOW,
    USER,
    ALL_USER,
    ALL_PANELIST,
    NONE
}
