/*
 * Carries one signal channel's address, label, bitrate, frame rate, and active and encrypted flags
 * across a Parcel. writeToParcel and the CREATOR use the same order: two strings, two ints, then
 * two bytes.
 */
package com.gallatra.hjt.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class SignalStatistics implements Parcelable {
    public String address;
    public String label;
    public int bitrate;
    public int frameRate;
    public boolean active;
    /** The call's media is encrypted (shown in the call statistics title). */
    public boolean encrypted;

    public static final Parcelable.Creator<SignalStatistics> CREATOR = new Parcelable.Creator<SignalStatistics>() {
        @Override
        public SignalStatistics createFromParcel(Parcel source) {
            SignalStatistics signalStatistics = new SignalStatistics();
            signalStatistics.address = source.readString();
            signalStatistics.label = source.readString();
            signalStatistics.bitrate = source.readInt();
            signalStatistics.frameRate = source.readInt();
            // Any nonzero byte reads as true, while the writer emits only 1 or 0.
            signalStatistics.active = (source.readByte() != 0);
            signalStatistics.encrypted = (source.readByte() != 0);
            return signalStatistics;
        }

        @Override
        public SignalStatistics[] newArray(int size) {
            return new SignalStatistics[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(label);
        dest.writeInt(bitrate);
        dest.writeInt(frameRate);
        // Booleans are written as single bytes to pair with readByte in the CREATOR; writing them
        // as ints would misalign the reads that follow.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (encrypted ? 1 : 0));
    }
}
