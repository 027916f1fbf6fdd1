/*
 * One row of call statistics that is passed as a Parcelable. writeToParcel and the protected
 * constructor move all eleven fields in the same order, and CREATOR rebuilds single rows and
 * arrays from that stream. The fields are public and mutable, so whoever builds a row fills them
 * directly.
 */
package com.gallatra.hjt.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One media channel row of the call statistics (type is the pipe tag: AS/AR audio, PS/PR people
 * video, CS/CR content, send/receive).
 */
public class ChannelStatistics implements Parcelable {
    public String type = "";
    public String name = "";
    public int rate;
    public int maxRate;
    /**
     * Unlike type, name and extra, resolution has no default, so a new row holds null here until
     * it is set.
     */
    public String resolution;
    public float frameRate;
    public long packets;
    public float lossRate;
    public int jitter;
    public int bitrate;
    public String extra = "";

    public ChannelStatistics() { }

    /**
     * The reads must follow writeToParcel exactly: two strings, two ints, a string, a float, a
     * long, a float, two ints, then a string. A mismatch shifts every later field.
     */
    protected ChannelStatistics(Parcel in) {
        type = in.readString();
        name = in.readString();
        rate = in.readInt();
        maxRate = in.readInt();
        resolution = in.readString();
        frameRate = in.readFloat();
        packets = in.readLong();
        lossRate = in.readFloat();
        jitter = in.readInt();
        bitrate = in.readInt();
        extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(name);
        dest.writeInt(rate);
        dest.writeInt(maxRate);
        dest.writeString(resolution);
        dest.writeFloat(frameRate);
        dest.writeLong(packets);
        dest.writeFloat(lossRate);
        dest.writeInt(jitter);
        dest.writeInt(bitrate);
        dest.writeString(extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelStatistics> CREATOR = new Creator<ChannelStatistics>() {
        @Override
        public ChannelStatistics createFromParcel(Parcel in) {
            return new ChannelStatistics(in);
        }

        @Override
        public ChannelStatistics[] newArray(int size) {
            return new ChannelStatistics[size];
        }
    };
}
