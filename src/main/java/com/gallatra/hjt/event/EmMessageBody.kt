/*
 * Holds one message's fields as mutable properties and makes them Parcelable so they can travel in
 * an Android Parcel. writeToParcel and createFromParcel must use the same field order, and that
 * order differs from the constructor's parameter order, so the two methods must be changed
 * together.
 */
package com.gallatra.hjt.event

import android.os.Parcel
import android.os.Parcelable

class EmMessageBody(
    var num: Int,
    var groupId: String?,
    var seq: Int,
    var content: String?,
    var from: String?,
    var time: String?,
    var receiveId: String?,
    var status: Int,
    var type: Int,
    var name: String?,
    var msgId: String?,
    var isMe: Boolean
) : Parcelable {

    /**
     * No-argument form: nullable strings are null, ints are zero and isMe is false.
     */
    constructor() : this(0, null, 0, null, null, null, null, 0, 0, null, null, false)

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.groupId)
        dest.writeInt(this.seq)
        dest.writeString(this.content)
        dest.writeString(this.from)
        dest.writeString(this.time)
        // Written as an int: Parcel.writeBoolean exists only from API 29.
        dest.writeInt(if (isMe) 1 else 0)
        dest.writeInt(this.num)
        dest.writeString(this.receiveId)
        dest.writeInt(this.status)
        dest.writeInt(this.type)
        dest.writeString(this.name)
        dest.writeString(this.msgId)
    }

    /**
     * Named CREATOR so that Parcel can find it as the class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<EmMessageBody> {
        // Reads the fields in the order writeToParcel writes them.
        override fun createFromParcel(source: Parcel): EmMessageBody {
            val groupId = source.readString()
            val seq = source.readInt()
            val content = source.readString()
            val from = source.readString()
            val time = source.readString()
            val isMe = source.readInt() != 0
            // Kotlin evaluates arguments left to right, so num, receiveId, status, type, name and
            // msgId are read here in the order they were written; reordering these arguments would
            // shift every later value.
            return EmMessageBody(source.readInt(), groupId, seq, content, from, time, source.readString(),
                source.readInt(), source.readInt(), source.readString(), source.readString(), isMe)
        }

        override fun newArray(size: Int): Array<EmMessageBody?> = arrayOfNulls(size)
    }
}
