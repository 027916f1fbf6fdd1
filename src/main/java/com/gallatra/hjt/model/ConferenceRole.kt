/*
 * Provides a non-parcelable role hierarchy that maps ints to roles and compares them by typeId
 * only.
 */
package com.gallatra.hjt.model

/**
 * 会议角色
 */
sealed class ConferenceRole(val typeId: Int) {

    /**
     * 嘉宾
     */
    class Panelist : ConferenceRole(0)

    /**
     * 参会者
     */
    class Attendee : ConferenceRole(1)

    class UnKnow : ConferenceRole(-1)

    companion object {
        @JvmStatic
        fun getConferenceRole(typeId: Int): ConferenceRole = when (typeId) {
            0 -> Panelist()
            1 -> Attendee()
            else -> UnKnow()
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is ConferenceRole && other?.typeId == typeId
    }

    override fun hashCode(): Int = typeId

    override fun toString(): String = "${this::class.java.simpleName} [$typeId]"

}
