package com.gallatra.hjt.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gallatra.hjt.cache.CacheManager;

import org.koin.java.KoinJavaComponent;

/**
 * Login and server settings kept in SharedPreferences (file "login_settings"), reached through the
 * application Context that Koin holds. One instance: {@link #getInstance()} (also {@link #instance()}).
 * <p>
 * The "private" server settings (server, port, https) are the ones every login uses; the
 * {@code server}/{@code port}/{@code useHttps} properties and the {@code setServer*}/{@code setHttps}
 * setters read and write the same stored values.
 */
public class LoginSettings {

    /** Login types; {@link #getValue()} is the code stored under {@code "login_type"}. */
    public enum CurrentLoginType {
        NONE(-1), ACCOUNT(0), MOBILE(2), WECHAT(3), RC(4), SESSION(5), TWO_FACTORY(6), IAM_TOKEN(7);

        private final int value;

        CurrentLoginType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final String PREFS_NAME = "login_settings";

    static final String KEY_LOGIN_TYPE = "login_type";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_ANONYMOUS_PASSWORD = "anonymous_password";
    private static final String KEY_REMEMBER_PASSWORD = "remember_password";
    private static final String KEY_KEEP_LOGIN = "keep_login";
    private static final String KEY_PRIVACY_POLICY = "privacy_policy";
    private static final String KEY_SERVER = "private_login_server";
    private static final String KEY_PORT = "private_port";
    private static final String KEY_HTTPS = "private_https";
    private static final String KEY_SSO_DOMAIN = "sso_domain";
    private static final String KEY_MOBILE = "private_mobile_number";
    private static final String KEY_DISPLAY_NAME = "join_display_name";
    private static final String KEY_CONFERENCE_NUMBER = "conference_number";
    private static final String KEY_UPDATE_URL = "update_url";

    private static final LoginSettings INSTANCE = new LoginSettings();

    private SharedPreferences prefs;

    private LoginSettings() {
    }

    public static LoginSettings getInstance() {
        return INSTANCE;
    }

    public static LoginSettings instance() {
        return INSTANCE;
    }

    /** The preferences (opened on first use from the Koin application Context). */
    public synchronized SharedPreferences q() {
        if (prefs == null) {
            Context context = KoinJavaComponent.get(Context.class);
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /** The private server port as stored (may hold non-digits; see privatePortDigit()). */
    public String m() {
        return q().getString(KEY_PORT, null);
    }

    private String str(String key) {
        String v = q().getString(key, null);
        return v == null ? "" : v;
    }

    private void put(String key, String value) {
        q().edit().putString(key, value).apply();
    }

    private void put(String key, boolean value) {
        q().edit().putBoolean(key, value).apply();
    }

    // ---- login type / state ----

    /** Stores the login type code and whether a login is now in force. */
    public void setLoginType(int type, boolean loggedIn) {
        q().edit().putInt(KEY_LOGIN_TYPE, type).putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    /** Same as {@link #setLoginType(int, boolean)}. */
    public void setLoginState(int type, boolean loggedIn) {
        setLoginType(type, loggedIn);
    }

    public void setPasswordLoginState() {
        setLoginType(CurrentLoginType.ACCOUNT.getValue(), false);
    }

    /** true: mobile/SMS login; false: account login. */
    public void setMobileLoginState(boolean mobile) {
        setLoginType(mobile ? CurrentLoginType.MOBILE.getValue() : CurrentLoginType.ACCOUNT.getValue(), false);
    }

    public void setTwoFactorLoginState() {
        setLoginType(CurrentLoginType.TWO_FACTORY.getValue(), false);
    }

    public void setIamTokenLoginState() {
        setLoginType(CurrentLoginType.IAM_TOKEN.getValue(), false);
    }

    /** The stored login state, or a login held in the cache (a login response). */
    public boolean isLoggedIn() {
        return q().getBoolean(KEY_LOGGED_IN, false) || CacheManager.getInstance().isLoggedIn();
    }

    private int loginTypeCode() {
        return q().getInt(KEY_LOGIN_TYPE, CurrentLoginType.NONE.getValue());
    }

    /** WeChat or RC login. */
    public boolean isThirdPartyLogin() {
        int t = loginTypeCode();
        return t == CurrentLoginType.WECHAT.getValue() || t == CurrentLoginType.RC.getValue();
    }

    /** Session or IAM-token login (an account of another system). */
    public boolean isExternalAccountLogin() {
        int t = loginTypeCode();
        return t == CurrentLoginType.SESSION.getValue() || t == CurrentLoginType.IAM_TOKEN.getValue();
    }

    /**
     * 1 when the present session is an anonymous join, else 0. With {@code includeCall} the current
     * call being anonymous counts too.
     */
    public int getAnonymousLogin(boolean includeCall) {
        CacheManager cache = CacheManager.getInstance();
        boolean anonymous = cache.isAnonymousJoin() || (includeCall && cache.isAnonymousCall());
        return anonymous ? 1 : 0;
    }

    /**
     * Auto-login needs "keep login", privacy consent, a stored login type and, for account login,
     * a stored user name and password.
     */
    public boolean isCannotAutoLogin() {
        if (!isKeepLogin() || !isPrivacyPolicy()) return true;
        int t = loginTypeCode();
        if (t == CurrentLoginType.NONE.getValue()) return true;
        if (t == CurrentLoginType.ACCOUNT.getValue()) {
            return TextUtils.isEmpty(getUserName(false)) || TextUtils.isEmpty(getPassword(false));
        }
        return false;
    }

    public boolean isKeepLogin() {
        return q().getBoolean(KEY_KEEP_LOGIN, true);
    }

    public void setKeepLogin(boolean keep) {
        put(KEY_KEEP_LOGIN, keep);
    }

    public void setRememberPassword(boolean remember) {
        put(KEY_REMEMBER_PASSWORD, remember);
    }

    // ---- account ----

    /** false: the account user name; true: the name used for anonymous joins. */
    public String getUserName(boolean anonymous) {
        return q().getString(anonymous ? KEY_DISPLAY_NAME : KEY_USER_NAME, null);
    }

    public void setUserName(String userName) {
        put(KEY_USER_NAME, userName);
    }

    /** The preference key under which the account password is stored. */
    public String getUserKey() {
        return KEY_PASSWORD;
    }

    /** The password stored under {@code key} (see {@link #getUserKey()}). */
    public String getPassword(String key) {
        return q().getString(key, null);
    }

    /** false: the account password; true: the password of the last anonymous join. */
    public String getPassword(boolean anonymous) {
        return getPassword(anonymous ? KEY_ANONYMOUS_PASSWORD : getUserKey());
    }

    public void setPassword(String password) {
        put(getUserKey(), password);
    }

    // ---- privacy ----

    public boolean isPrivacyPolicy() {
        return q().getBoolean(KEY_PRIVACY_POLICY, false);
    }

    public void setPrivacyPolicy(boolean agreed) {
        put(KEY_PRIVACY_POLICY, agreed);
    }

    /** Same stored consent as {@link #isPrivacyPolicy()}. */
    public boolean isPrivacyAgreed() {
        return isPrivacyPolicy();
    }

    // ---- server ----

    public String getPrivateLoginServer() {
        return str(KEY_SERVER);
    }

    public void setPrivateLoginServer(String server) {
        put(KEY_SERVER, server);
    }

    public void setPrivatePort(String port) {
        put(KEY_PORT, port);
    }

    public boolean isPrivateHttps() {
        return q().getBoolean(KEY_HTTPS, true);
    }

    public void setPrivateHttps(boolean https) {
        put(KEY_HTTPS, https);
    }

    public String getServerAddress() {
        return getPrivateLoginServer();
    }

    public String getServer() {
        return getPrivateLoginServer();
    }

    public void setServerHost(String host) {
        setPrivateLoginServer(host);
    }

    public String getPort() {
        String p = m();
        return p == null ? "" : p;
    }

    public void setPort(String port) {
        setPrivatePort(port);
    }

    public void setServerPort(String port) {
        setPrivatePort(port);
    }

    public boolean isHttps() {
        return isPrivateHttps();
    }

    public void setHttps(boolean https) {
        setPrivateHttps(https);
    }

    public boolean getUseHttps() {
        return isPrivateHttps();
    }

    public void setUseHttps(boolean https) {
        setPrivateHttps(https);
    }

    /** A server of one's own (domain server) is set. */
    public boolean isUseDomainServer() {
        return !TextUtils.isEmpty(getPrivateLoginServer().trim());
    }

    public String getSsoDomain() {
        return str(KEY_SSO_DOMAIN);
    }

    public void setSsoDomain(String domain) {
        put(KEY_SSO_DOMAIN, domain);
    }

    public String getDomain() {
        return getSsoDomain();
    }

    /** URL of the update description (JSON); null when none is configured. */
    public String getUpdateUrl() {
        String url = q().getString(KEY_UPDATE_URL, null);
        return TextUtils.isEmpty(url) ? null : url;
    }

    // ---- mobile / anonymous join ----

    public String getPrivateMobileNumber() {
        return str(KEY_MOBILE);
    }

    public void setPrivateMobileNumber(String number) {
        put(KEY_MOBILE, number);
    }

    public String getPrivateJoinMeetingDisplayName() {
        return str(KEY_DISPLAY_NAME);
    }

    public String getDisplayName() {
        return getPrivateJoinMeetingDisplayName();
    }

    public void setDisplayName(String name) {
        put(KEY_DISPLAY_NAME, name);
    }

    public String getConferenceNumber() {
        return str(KEY_CONFERENCE_NUMBER);
    }

    public void setConferenceNumber(String number) {
        put(KEY_CONFERENCE_NUMBER, number);
    }
}
