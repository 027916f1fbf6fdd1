/*
 * Represents a participant's role as a sealed hierarchy with fixed typeIds, parcelable through
 * kotlinx Parcelize. Integers map to roles through getConferenceMessageRole, and equality and
 * hashing use only typeId.
 */
package com.gallatra.hjt.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 0或者0x0：表示会议参与者为主持人；
 *
 * 1或者0x1：表示会议参与者为嘉宾；
 *
 * 2或者0x2：表示会议参与者为普通参会者
 */
sealed class ConferenceMessageRole(val typeId: Int) : Parcelable {

    /**
     *  主持人
     */
    @Parcelize
    class Host : ConferenceMessageRole(0)

    /**
     *  嘉宾
     */
    @Parcelize
    class Panelist : ConferenceMessageRole(1)

    /**
     *  参会者
     */
    @Parcelize
    class Attendee : ConferenceMessageRole(2)

    /**
     *  未知
     */
    @Parcelize
    class UnKnow : ConferenceMessageRole(-1)

    /**
     * Returns true for both Host and Panelist, and false for Attendee and UnKnow.
     */
    fun isHostOrPaneList() = this is Panelist || this is Host

    fun isPanelist() = this is Panelist

    fun isHost() = this is Host

    fun isAttendee() = this is Attendee

    fun isUnKnow() = this is UnKnow

    companion object {
        @JvmStatic
        fun getConferenceMessageRole(typeId: Int): ConferenceMessageRole = when (typeId) {
            0 -> Host()
            1 -> Panelist()
            2 -> Attendee()
            else -> UnKnow()
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is ConferenceMessageRole && other?.typeId == typeId
    }

    override fun hashCode(): Int {
        return typeId
    }

    override fun toString(): String = "${this::class.java.simpleName} [$typeId]"
}
