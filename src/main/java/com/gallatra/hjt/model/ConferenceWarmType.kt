/*
 * Models a conference's warm-up media type as none, image or video, with equality and hashing
 * based on the numeric id so separate instances of one variant compare equal.
 */
package com.gallatra.hjt.model

sealed class ConferenceWarmType private constructor(private val typeId: Int) {
    class WarmTypeNone : ConferenceWarmType(0)
    class WarmTypeImage : ConferenceWarmType(1)
    class WarmTypeVideo : ConferenceWarmType(2)

    override fun toString(): String {
        return javaClass.simpleName + " [" + typeId + "]"
    }

    override fun equals(other: Any?): Boolean {
        return other is ConferenceWarmType && other.typeId == this.typeId
    }

    // Kept consistent with equals, which compares only typeId
    override fun hashCode(): Int {
        return typeId
    }

    companion object {
        /**
         * Only 0 and 1 map to none and image; every other id, including negatives such as -1, maps
         * to WarmTypeVideo.
         */
        fun getConferenceRole(typeId: Int): ConferenceWarmType {
            return when (typeId) {
                0 -> WarmTypeNone()
                1 -> WarmTypeImage()
                else -> WarmTypeVideo()
            }
        }
    }
}
