/*
 * Immutable index and site name, whose toString replaces the generated one and quotes the site
 * name.
 */
package com.gallatra.hjt.event

data class SvcSpeakerEvent(val index:Int,val siteName:String) {
    override fun toString(): String {
        return "SvcSpeakerEvent{index=$index, siteName='$siteName'}"
    }
}
