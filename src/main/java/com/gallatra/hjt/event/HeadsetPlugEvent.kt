/*
 * Carries a mutable mode string and integer value; toString quotes mode.
 */
package com.gallatra.hjt.event

data class HeadsetPlugEvent(var mode:String, var value: Int) {
    override fun toString(): String {
        return "HeadsetPlugEvent{mode='$mode', value=$value}"
    }
}
