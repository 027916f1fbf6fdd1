package com.gallatra.hjt.event

import android.annotation.SuppressLint
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RequiresApi

@SuppressLint("ParcelCreator")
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
     * Empty body: numeric fields zero, strings null, isMe false.
     */
    constructor() : this(0, null, 0, null, null, null, null, 0, 0, null, null, false)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel.writeBoolean exists only from API 29, hence the Q requirement.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcels are positional, so any reader must take fields in exactly this order, which
        // differs from the constructor order.
        dest.writeString(this.groupId)
        dest.writeInt(this.seq)
        dest.writeString(this.content)
        dest.writeString(this.from)
        dest.writeString(this.time)
        dest.writeBoolean(isMe)
        dest.writeInt(this.num)
        dest.writeString(this.receiveId)
        dest.writeInt(this.status)
        dest.writeInt(this.type)
        dest.writeString(this.name)
        dest.writeString(this.msgId)
    }
}
