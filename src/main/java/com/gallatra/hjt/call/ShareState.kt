/*
 * Three singleton sharing states: none, WB and content; being sealed lets a when over them be
 * exhaustive, and toString gives tagged log text.
 */
package com.gallatra.hjt.call

sealed class ShareState {
    object None : ShareState() {
        override fun toString(): String {
            return "[ShareState]:None"
        }
    }

    object WB: ShareState() {
        override fun toString(): String {
            return "[ShareState]:WB"
        }
    }

    object Content : ShareState() {
        override fun toString(): String {
            return "[ShareState]:Content"
        }
    }
}
