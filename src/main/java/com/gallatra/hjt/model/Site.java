/*
 * Carries one participant's record: a window index, whether the participant is local, a name, a
 * universal id, a device id, two mute flags, and a width and height. Every field is public and
 * mutable, so the three getters are conveniences rather than the only access, and toString prints
 * all nine fields.
 */
package com.gallatra.hjt.model;

public class Site {
    public int window;
    public boolean isLocal;
    public String name;
    public String universalId;
    /**
     * Held as a long, unlike the int window index; getDeviceId returns it unchanged.
     */
    public long deviceId;
    public boolean micMuted;
    public boolean remoteMuted;
    public int width;
    public int height;

    public Site(int window, boolean isLocal, String name, String universalId, long deviceId, boolean micMuted, boolean remoteMuted, int width, int height) {
        this.window = window;
        this.isLocal = isLocal;
        this.name = name;
        this.universalId = universalId;
        this.deviceId = deviceId;
        this.micMuted = micMuted;
        this.remoteMuted = remoteMuted;
        this.width = width;
        this.height = height;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return "Site{" +
                "window=" + window +
                ", isLocal=" + isLocal +
                ", name='" + name + '\'' +
                ", universalId='" + universalId + '\'' +
                ", deviceId=" + deviceId +
                ", micMuted=" + micMuted +
                ", remoteMuted=" + remoteMuted +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
