/*
 * Maps integer or string type ids to ConferenceType variants, each carrying its id and printing as
 * class name plus id, such as "WEBINAR [7]".
 */
package com.gallatra.hjt.model

/**
 * 表示会议的类型，分为多种类型，未知的类型 ID 按 UNKNOWN 处理
 */
sealed class ConferenceType private constructor(val typeId: Int) {
    class UNKNOWN : ConferenceType(0)
    class SCHEDULED : ConferenceType(1)
    class INSTANT : ConferenceType(2)
    class ROOM : ConferenceType(3)
    class TEMPLATE : ConferenceType(4)
    class P2P : ConferenceType(5)
    class PPP : ConferenceType(6)
    class WEBINAR : ConferenceType(7)

    override fun toString(): String {
        return javaClass.simpleName + " [" + typeId + "]"
    }

    companion object {
        /**
         * Each call builds a new instance, and any id outside 0 to 7, such as 8 or -1, yields
         * UNKNOWN.
         */
        fun getConferenceType(typeId: Int): ConferenceType {
            return when (typeId) {
                0 -> UNKNOWN()
                1 -> SCHEDULED()
                2 -> INSTANT()
                3 -> ROOM()
                4 -> TEMPLATE()
                5 -> P2P()
                6 -> PPP()
                7 -> WEBINAR()
                else -> UNKNOWN()
            }
        }

        /**
         * Null, blank or non-numeric text falls back to 0, so "abc" gives UNKNOWN while "3" gives
         * ROOM.
         */
        fun getConferenceType(typeId: String? = "0"): ConferenceType {
            return getConferenceType(
                runCatching { typeId?.toIntOrNull() ?: 0 }.getOrNull() ?: 0
            )
        }
    }
}
