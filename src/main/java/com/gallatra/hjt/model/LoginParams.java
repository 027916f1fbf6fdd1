/*
 * Carries one account login request between Android components as a Parcelable. The protected
 * constructor and writeToParcel must read and write the six fields in exactly the same order, and
 * CREATOR is what Android calls to rebuild the object from that stream.
 */
package com.gallatra.hjt.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Account login request: user, password, SSO domain and the server to log in to.
 * {@code https} is a public field; {@link #isHttps()} reads the same value.
 */
public class LoginParams implements Parcelable {
    public String user_name;
    public String password;
    public String domain;
    public String port;
    public boolean https;
    public String serverAddress;

    public LoginParams() {
    }

    /**
     * Mirrors writeToParcel field by field: user, password, domain, port, the https byte, then
     * serverAddress. Reordering either side shifts every later value.
     */
    protected LoginParams(Parcel in) {
        user_name = in.readString();
        password = in.readString();
        domain = in.readString();
        port = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written below.
        https = in.readByte() != 0;
        serverAddress = in.readString();
    }

    public boolean isHttps() {
        return https;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_name);
        dest.writeString(password);
        dest.writeString(domain);
        dest.writeString(port);
        // The boolean travels as one byte: 1 for https, 0 otherwise.
        dest.writeByte((byte) (https ? 1 : 0));
        dest.writeString(serverAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoginParams> CREATOR = new Creator<LoginParams>() {
        @Override
        public LoginParams createFromParcel(Parcel in) {
            return new LoginParams(in);
        }

        @Override
        public LoginParams[] newArray(int size) {
            return new LoginParams[size];
        }
    };

    /** The password is left out. */
    @Override
    public String toString() {
        return "LoginParams{user_name='" + user_name + "', domain='" + domain + "', port='" + port
                + "', https=" + https + ", serverAddress='" + serverAddress + "'}";
    }
}
