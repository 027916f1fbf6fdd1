/*
 * Wraps media and signal statistics in one Parcelable so both cross a Parcel together.
 * writeToParcel writes media then signal, and the CREATOR reads them back in that same order, each
 * with its own class's loader. Changing the order on only one side would hand one type's parcel
 * data to the other type's reader.
 */
package com.gallatra.hjt.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelStatList implements Parcelable {
    public MediaStatistics mediaStatistics;
    public SignalStatistics signalStatistics;

    public static final Parcelable.Creator<ChannelStatList> CREATOR = new Parcelable.Creator<ChannelStatList>() {
        @Override
        public ChannelStatList createFromParcel(Parcel source) {
            ChannelStatList mediaStatistics = new ChannelStatList();
            // Must be read before signalStatistics to match the write order in writeToParcel.
            mediaStatistics.mediaStatistics = source.readParcelable(MediaStatistics.class.getClassLoader());
            mediaStatistics.signalStatistics = source.readParcelable(SignalStatistics.class.getClassLoader());
            return mediaStatistics;
        }

        @Override
        public ChannelStatList[] newArray(int size) {
            return new ChannelStatList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mediaStatistics, flags);
        dest.writeParcelable(signalStatistics, flags);
    }
}
