/*
 * Describes a text overlay: whether it shows, its text, how many times and how fast it runs, where
 * it sits, its transparency and font size, and two color strings. Values arrive through the
 * nine-argument constructor or through a Parcel. The package-private static setters let the
 * CREATOR fill an empty instance field by field, since the fields are private and have no instance
 * setters. writeToParcel and the CREATOR share one field order: strings first, then ints.
 */
package com.gallatra.hjt.sdk;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("ParcelCreator")
public class MessageOverlayInfo implements Parcelable {
    private boolean on;
    private String content;
    private int displayRepetitions;
    private int displaySpeed;
    private int verticalBorder;
    private int transparency;
    private int fontSize;
    private String foregroundColor;
    private String backgroundColor;

    public MessageOverlayInfo() {}

    /**
     * Static and package-private, so callers inside the sdk package pass the target instance
     * explicitly, and code outside the package cannot change an instance after it is built.
     */
    static void setOn(MessageOverlayInfo instance, boolean on) {
        instance.on = on;
    }
    static void setContent(MessageOverlayInfo instance, String content) {
        instance.content = content;
    }
    static void setDisplayRepetitions(MessageOverlayInfo instance, int displayRepetitions) {
        instance.displayRepetitions = displayRepetitions;
    }
    static void setDisplaySpeed(MessageOverlayInfo instance, int displaySpeed) {
        instance.displaySpeed = displaySpeed;
    }
    static void setVerticalBorder(MessageOverlayInfo instance, int verticalBorder) {
        instance.verticalBorder = verticalBorder;
    }
    static void setTransparency(MessageOverlayInfo instance, int transparency) {
        instance.transparency = transparency;
    }
    static void setFontSize(MessageOverlayInfo instance, int fontSize) {
        instance.fontSize = fontSize;
    }
    static void setForegroundColor(MessageOverlayInfo instance, String foregroundColor) {
        instance.foregroundColor = foregroundColor;
    }
    static void setBackgroundColor(MessageOverlayInfo instance, String backgroundColor) {
        instance.backgroundColor = backgroundColor;
    }

    /**
     * Stores each argument as given, with no range checks; the colors stay strings in whatever
     * form the caller supplies.
     */
    public MessageOverlayInfo(boolean on, String content, int displayRepetitions, int displaySpeed, int verticalBorder, int transparency, int fontSize, String foregroundColor, String backgroundColor) {
        this.on = on;
        this.content = content;
        this.displayRepetitions = displayRepetitions;
        this.displaySpeed = displaySpeed;
        this.verticalBorder = verticalBorder;
        this.transparency = transparency;
        this.fontSize = fontSize;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
    }

    public boolean isOn() {
        return on;
    }

    public String getContent() {
        return content;
    }

    public int getDisplayRepetitions() {
        return displayRepetitions;
    }

    /** Where on screen the overlay runs, as the SDK codes it (VideoBoxGroup maps it to a layout rule). */
    public int getVerticalBorder() {
        return verticalBorder;
    }

    public int getDisplaySpeed() {
        return displaySpeed;
    }

    public int getTransparency() {
        return transparency;
    }

    public int getFontSize() {
        return fontSize;
    }

    public String getForegroundColor() {
        return foregroundColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public String toString() {
        return "MessageOverlayInfo{" +
                "on=" + on +
                ", content='" + content + '\'' +
                ", displayRepetitions=" + displayRepetitions +
                ", displaySpeed=" + displaySpeed +
                ", verticalBorder=" + verticalBorder +
                ", transparency=" + transparency +
                ", fontSize=" + fontSize +
                ", foregroundColor='" + foregroundColor + '\'' +
                ", backgroundColor='" + backgroundColor + '\'' +
                '}';
    }

    public static final Parcelable.Creator<MessageOverlayInfo> CREATOR = new Parcelable.Creator<MessageOverlayInfo>() {
        @Override
        public MessageOverlayInfo createFromParcel(Parcel source) {
            // Starts from the empty constructor, so any field not read below would keep its
            // default; all nine are read here.
            MessageOverlayInfo messageOverlayInfo = new MessageOverlayInfo();
            // Reads must mirror writeToParcel exactly: three strings (background, content,
            // foreground), then six ints ending with transparency and vertical border. Moving one
            // line without its partner shifts every later value into the wrong field.
            setBackgroundColor(messageOverlayInfo, source.readString());
            setContent(messageOverlayInfo, source.readString());
            setForegroundColor(messageOverlayInfo, source.readString());
            setDisplayRepetitions(messageOverlayInfo, source.readInt());
            setDisplaySpeed(messageOverlayInfo, source.readInt());
            setFontSize(messageOverlayInfo, source.readInt());
            // The flag travels as an int, and only exactly 1 reads as on, so any other value, such
            // as 2, reads as off.
            setOn(messageOverlayInfo, source.readInt() == 1);
            setTransparency(messageOverlayInfo, source.readInt());
            setVerticalBorder(messageOverlayInfo, source.readInt());

            return messageOverlayInfo;
        }

        @Override
        public MessageOverlayInfo[] newArray(int size) {
            return new MessageOverlayInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backgroundColor);
        dest.writeString(content);
        dest.writeString(foregroundColor);
        dest.writeInt(displayRepetitions);
        dest.writeInt(displaySpeed);
        dest.writeInt(fontSize);
        // Encodes on as 1 and off as 0, the two values the reader tells apart.
        dest.writeInt(on ? 1 : 0);
        dest.writeInt(transparency);
        dest.writeInt(verticalBorder);
    }
}
