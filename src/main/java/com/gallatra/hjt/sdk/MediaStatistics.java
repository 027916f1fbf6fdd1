/*
 * Groups per-channel statistics into five lists: audio in, audio out, video in, video out, and
 * content. getAllChannelStatistics flattens them into one new list. The Parcelable code carries
 * the five lists across a Parcel in a fixed order that the writer and the reader share.
 */
package com.gallatra.hjt.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MediaStatistics implements Parcelable {
    public List<ChannelStatistics> audioIn;
    public List<ChannelStatistics> audioOut;
    public List<ChannelStatistics> videoIn;
    public List<ChannelStatistics> videoOut;
    public List<ChannelStatistics> contentStatistics;

    /**
     * Builds a fresh list on each call and skips any list that is null, so callers can change the
     * result without touching these fields. The order is audioIn, audioOut, videoOut, content,
     * then videoIn, which differs from the field order; with one entry in each list, the videoIn
     * entry comes last at index 4.
     */
    public List<ChannelStatistics> getAllChannelStatistics(){
        List<ChannelStatistics> tmp = new ArrayList<>();
        if (audioIn != null){
            tmp.addAll(audioIn);
        }
        if (audioOut != null){
            tmp.addAll(audioOut);
        }
        if (videoOut != null){
            tmp.addAll(videoOut);
        }
        if (contentStatistics != null){
            tmp.addAll(contentStatistics);
        }
        if (videoIn != null){
            tmp.addAll(videoIn);
        }

        return tmp;
    }

    public static final Parcelable.Creator<MediaStatistics> CREATOR = new Parcelable.Creator<MediaStatistics>() {
        @Override
        public MediaStatistics createFromParcel(Parcel source) {
            // Each list is created empty before it is read, so a decoded object never has null
            // lists, unlike one built with the default constructor.
            MediaStatistics mediaStatistics = new MediaStatistics();
            mediaStatistics.audioIn = new ArrayList<>();
            source.readTypedList(mediaStatistics.audioIn, ChannelStatistics.CREATOR);
            mediaStatistics.audioOut = new ArrayList<>();
            source.readTypedList(mediaStatistics.audioOut, ChannelStatistics.CREATOR);
            mediaStatistics.videoIn = new ArrayList<>();
            source.readTypedList(mediaStatistics.videoIn, ChannelStatistics.CREATOR);
            mediaStatistics.videoOut = new ArrayList<>();
            source.readTypedList(mediaStatistics.videoOut, ChannelStatistics.CREATOR);
            mediaStatistics.contentStatistics = new ArrayList<>();
            source.readTypedList(mediaStatistics.contentStatistics, ChannelStatistics.CREATOR);
            return mediaStatistics;
        }

        @Override
        public MediaStatistics[] newArray(int size) {
            return new MediaStatistics[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order audioIn, audioOut, videoIn, videoOut, content must stay aligned with the
        // reads in the CREATOR.
        dest.writeTypedList(audioIn);
        dest.writeTypedList(audioOut);
        dest.writeTypedList(videoIn);
        dest.writeTypedList(videoOut);
        dest.writeTypedList(contentStatistics);
    }
}
