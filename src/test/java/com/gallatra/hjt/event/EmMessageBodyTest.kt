/*
 * Sends one EmMessageBody through an Android Parcel and back, then compares every field in
 * constructor order, so any field written and read out of step shows up.
 */
package com.gallatra.hjt.event

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A chat message body goes into a parcel (an intent's extras) and comes back the same. */
@RunWith(RobolectricTestRunner::class)
class EmMessageBodyTest {

    @Test
    fun bodyComesBackFromAParcel() {
        val sent = EmMessageBody(3, "g1", 7, "hello", "alice", "10:00", "bob", 1, 2, "Alice", "m9", true)
        val parcel = Parcel.obtain()
        parcel.writeParcelable(sent, 0)
        // Rewinding is required: after writing, the cursor sits at the end of the data, so reading
        // from there would not see the body.
        parcel.setDataPosition(0)
        val read = parcel.readParcelable<EmMessageBody>(EmMessageBody::class.java.classLoader)!!
        parcel.recycle()
        // Comparing two lists of all twelve values reports every differing field in one failure.
        assertEquals(
            listOf(3, "g1", 7, "hello", "alice", "10:00", "bob", 1, 2, "Alice", "m9", true),
            listOf(read.num, read.groupId, read.seq, read.content, read.from, read.time, read.receiveId, read.status, read.type, read.name, read.msgId, read.isMe)
        )
    }
}
