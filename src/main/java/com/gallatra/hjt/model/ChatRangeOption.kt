/*
 * Models the chat restriction levels as five subclasses, each carrying a fixed integer value from
 * 0 to 4. Integers become instances through getChatRangeOption, and instances go into Android
 * parcels through each subclass's own CREATOR. Equality, hashing and the string form use only that
 * value, so separate instances of the same subclass compare equal.
 */
package com.gallatra.hjt.model

import android.os.Parcel
import android.os.Parcelable

sealed class ChatRangeOption(val value: Int) : Parcelable {
    companion object {
        @JvmStatic
        fun getChatRangeOption(value: Int): ChatRangeOption {
            // Unknown codes fall back to AllDisabled. For example, 7 yields AllDisabled with value
            // 0, so the original number is not kept.
            return when (value) {
                0 -> AllDisabled()
                1 -> AllAllowed()
                2 -> OnlyPublic()
                3 -> OnlyWithHost()
                4 -> AllPanelist()
                else -> AllDisabled()
            }
        }
    }

    /**
     * 不支持聊天(禁用聊天功能)
     */
    class AllDisabled : ChatRangeOption(0) {
        override fun describeContents() = 0

        /**
         * The written int carries no information, because the subclass whose CREATOR reads it
         * already fixes the value. Only the write and read of one int must stay matched.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<AllDisabled> {

            override fun createFromParcel(parcel: Parcel): AllDisabled {
                // Reads back the single int written by writeToParcel so the parcel position stays
                // aligned, then discards it. The new instance gets its value from its constructor.
                parcel.readInt()
                return AllDisabled()
            }

            override fun newArray(size: Int): Array<AllDisabled?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 支持所有人聊天（角色）
     */
    class AllAllowed : ChatRangeOption(1) {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<AllAllowed> {

            override fun createFromParcel(parcel: Parcel): AllAllowed {
                parcel.readInt()
                return AllAllowed()
            }

            override fun newArray(size: Int): Array<AllAllowed?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 仅公开聊天
     */
    class OnlyPublic : ChatRangeOption(2) {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<OnlyPublic> {

            override fun createFromParcel(parcel: Parcel): OnlyPublic {
                parcel.readInt()
                return OnlyPublic()
            }

            override fun newArray(size: Int): Array<OnlyPublic?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 仅与主持人聊天
     */
    class OnlyWithHost : ChatRangeOption(3) {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<OnlyWithHost> {

            override fun createFromParcel(parcel: Parcel): OnlyWithHost {
                parcel.readInt()
                return OnlyWithHost()
            }

            override fun newArray(size: Int): Array<OnlyWithHost?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 所有人只可以与嘉宾角色
     */
    class AllPanelist : ChatRangeOption(4) {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<AllPanelist> {

            override fun createFromParcel(parcel: Parcel): AllPanelist {
                parcel.readInt()
                return AllPanelist()
            }

            override fun newArray(size: Int): Array<AllPanelist?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Compares only value, so AllDisabled() == AllDisabled() is true even though each call makes a
     * new object.
     */
    override fun equals(other: Any?): Boolean {
        return other is ChatRangeOption && other?.value == value
    }

    /**
     * Returns value itself, so options that are equal also hash alike, as equals requires.
     */
    override fun hashCode(): Int {
        return value
    }

    /**
     * Produces, for example, "OnlyPublic [2]" from the runtime class's simple name.
     */
    override fun toString(): String = "${this::class.java.simpleName} [$value]"
}
