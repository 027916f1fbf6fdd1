/*
 * Reports whether a support list includes the interactive type; an empty list yields false.
 */
@file:JvmName("WbEventKt")

package com.gallatra.hjt.whiteboard.event

fun isSupportInterActive(support: WhiteBoardSupport):Boolean {
    support.types.run {
        if (isEmpty()) return false
        if(contains(WbType.INTERACTIVE)) return true
        return false
    }
}
