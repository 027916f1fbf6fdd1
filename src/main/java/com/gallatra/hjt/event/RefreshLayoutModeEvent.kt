/*
 * Carries a speakerMode flag that outside code reads only through isSpeakerMode().
 */
package com.gallatra.hjt.event

data class RefreshLayoutModeEvent
/**
 * Though private, speakerMode still takes part in the generated equals, hashCode and copy.
 */
constructor(private var speakerMode: Boolean) {

    fun isSpeakerMode(): Boolean {
        return speakerMode
    }
}
