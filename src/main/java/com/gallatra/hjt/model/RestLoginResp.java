package com.gallatra.hjt.model;

/**
 * The account data of a successful login (user, organisation, token and server facts).
 * Fields are public: Java readers use them directly, Kotlin readers as properties.
 */
public class RestLoginResp {
    public long userId;
    public long deviceId;
    public String username;
    public String displayName;
    public String org;
    public String dept;
    public String title;
    public String telephone;
    public String cellphone;
    public String email;
    public String token;
    public String customizedH5UrlPrefix;
    public String doradoVersion;
    /** Days until the password expires; 0 means it has to be changed now, -1 unknown. */
    public int daysBeforePasswordExpiration = -1;
    public boolean isPasswordStrengthCheckEnabled;

    public RestLoginResp() {
    }

    public RestLoginResp(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "RestLoginResp{userId=" + userId + ", deviceId=" + deviceId + ", username='" + username
                + "', displayName='" + displayName + "', org='" + org + "', doradoVersion='" + doradoVersion
                + "', daysBeforePasswordExpiration=" + daysBeforePasswordExpiration + "}";
    }
}
