/*
 * Maps a numeric or text id to one of two identity kinds, UNKNOWN or ACCOUNT.
 */
package com.gallatra.hjt.model

/**
 * 会议身份类型
 */
sealed class InviteAuthType(private val typeId: Int) {


    override fun toString(): String {
        return "${this::class.java.simpleName} [$typeId]"
    }

    companion object {

        /**
         * Only 1 gives ACCOUNT; 0 or any other number gives UNKNOWN, and each call returns a new
         * instance.
         */
        fun getConferenceType(typeId: Int): InviteAuthType {
            return when (typeId) {
                0 -> {
                    UNKNOWN()
                }
                1 -> {
                    ACCOUNT()
                }
                else -> UNKNOWN()
            }
        }

        /**
         * Null or non-numeric text such as "abc" becomes 0, which gives UNKNOWN.
         */
        fun getConferenceType(typeId: String? = "0"): InviteAuthType {
            val value = typeId?.let {
                it.toIntOrNull() ?: 0
            } ?: 0
            return getConferenceType(value)
        }
    }


    /**
     * 身份未知
     */
    class UNKNOWN : InviteAuthType(0)

    class ACCOUNT : InviteAuthType(1)

}
