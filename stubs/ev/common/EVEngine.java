// Stand-in for the proprietary video-conferencing SDK engine (ev.common.EVEngine). No media: it
// keeps the account/call state the real SDK would, checks logins against the accounts and joins
// against the conferences of a settings file (evsdk-standin.properties beside this class on the
// class path, or the file named by the system property "evsdk.standin.config"), and reports
// results to the registered EventListener on its own callback thread, as the real SDK does.
// Text messages: the server's SMS gateway (sign-in codes for phone login and for the second factor
// of accounts marked .twoFactor) is the device log: each code "sent" is one android.util.Log line,
// tag "EVEngine-SMS": "SMS to <cellphone>: <code> is your sign-in code" (logcat; a Robolectric
// test reads it with ShadowLog.getLogsForTag("EVEngine-SMS")).
// Devices: every EVEngine is one device on the one server of this process (a test makes another
// with new EVEngine()). An account signing in on one engine signs it out on the engine it was signed
// in on (onSignedInElsewhere, naming the new device: its option "device.name", else Build.MODEL);
// the host's terminateConference() ends the conference for every other engine in it (code 2031).
// A p2p call to an account signed in on another engine rings there (Incoming) until it answers
// (answerCall) or declines; a conference with a waiting room holds non-host callers (OnHold) until
// the host admits them (admit). Content one engine sends (sendContent) reaches the other engines in
// its conference as received content (onContent, dir Download), and so does its end (stopContent).
// A raised hand (requestHandUp) and a host request or its withdrawal (requestConferenceHost) reach
// the host's engine in the conference (onHandUp, onHostRequest); the requester is answered
// (onHostRequestResult). The host extends its conference (extendConference). A vote started on the
// conference's web pages (startVote) invites every engine in it (onVoteInvitation).
package ev.common;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EVEngine {

    /** Callbacks of the engine; all run on the engine's callback thread. */
    public static abstract class EventListener {
        public void onLoginSucceed(EVCommon.UserInfo user) { }
        public void onRegister(boolean registered) { }
        public void onError(EVCommon.EVError error) { }
        public void onCallStateChanged(EVCommon.CallInfo info) { }
        public void onContent(EVCommon.ContentInfo info) { }
        /** The account signed in on another device (named here); the server signed it out here. */
        public void onSignedInElsewhere(String deviceModel, String osName, String deviceName) { }
        /** The remote sites this device shows (names, in cell order) and the conference's size. */
        public void onLayoutIndication(List<String> siteNames, int participants) { }
        /** The remote site in cell [window] of this device's layout was renamed. */
        public void onRemoteNameChanged(int window, String name) { }
        /** The host changed the chat permissions of the conference (setChatOptions). */
        public void onChatOptionsChanged(int range, int rangeAttendee) { }
        /** To the host: a device in its conference (named here) raised its hand (requestHandUp). */
        public void onHandUp(String name) { }
        /** To the host: a device in its conference (named here) asks for the host role, or withdraws (apply false). */
        public void onHostRequest(String name, boolean apply) { }
        /** The server's answer to this device's host request: success when a host in the conference got it. */
        public void onHostRequestResult(boolean apply, boolean success) { }
        /** The conference's web pages started a vote (startVote): this device is invited to it. */
        public void onVoteInvitation(String voteId) { }
    }

    /** Server error codes reported through onError. */
    public static final int ERR_INVALID_ACCOUNT = 1101;
    public static final int ERR_UNSUPPORTED_LOGIN = 1112;
    public static final int ERR_NOT_LOGGED_IN = 1124;
    public static final int ERR_NO_SERVER = 1002;
    /** The account asks for a second factor (a code sent to its cellphone); EVError.arg is that number. */
    public static final int ERR_TWO_FACTOR_REQUIRED = 1127;
    /** The identity has to be bound to an account first. */
    public static final int ERR_BIND_REQUIRED = 3103;
    public static final String SMS_LOG_TAG = "EVEngine-SMS";
    /** Call end codes reported in CallInfo.errorCode. */
    public static final int END_NORMAL = 0;
    public static final int END_NOT_FOUND = 2001;
    public static final int END_DECLINED = 2002;
    /** The host ended the conference for everyone. */
    public static final int END_TERMINATED_BY_HOST = 2031;
    /** The host locked the conference: no one else joins. */
    public static final int END_LOCKED = 2005;
    /** Conference options the host sets (setConferenceOption). */
    public static final String OPTION_LOCK = "lock";
    public static final String OPTION_WAITING_ROOM = "waitingRoom";
    public static final String OPTION_MUTE_ON_JOIN = "muteOnJoin";
    public static final String OPTION_ALLOW_UNMUTE = "allowUnmute";
    public static final String OPTION_MEETING_DELAY = "meetingDelay";
    /** Layout mode of the gallery (the others in pages of GALLERY_PAGE_SIZE); other modes show one speaker. */
    public static final int LAYOUT_GALLERY = 2;
    public static final int GALLERY_PAGE_SIZE = 6;

    /**
     * The server side shared by every engine of this process: each engine is one device. Accounts
     * signed in, by engine (one device per account), and all engines (for conference-wide ends).
     */
    private static final Map<String, EVEngine> SIGNED_IN = new HashMap<>();
    /** The host's settings of each conference (setConferenceOption): number -> option -> on. */
    private static final Map<String, Map<String, Boolean>> CONFERENCE_OPTIONS = new HashMap<>();
    private static final List<EVEngine> ENGINES = new CopyOnWriteArrayList<>();
    /** The host's chat permissions of each conference: number -> {range, attendee range}. */
    private static final Map<String, int[]> CHAT_OPTIONS = new HashMap<>();
    /** Minutes each conference was extended by (extendConference): number -> minutes. */
    private static final Map<String, Integer> EXTENSIONS = new HashMap<>();
    /** The version of the conference server, as its login answer gives it. */
    public static final String SERVER_VERSION = "2.3.0.0";
    /** Chat permissions of a conference whose host set none: everybody chats with everybody. */
    private static final int CHAT_ALL_ALLOWED = 1;

    private static final String BUILTIN_KEY = "EVENGINE-KEY-16B";
    private static final long NETWORK_DELAY_MS = 300;

    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler callbackHandler;
    private final Map<String, Object> options = new HashMap<>();
    private Properties config;

    private boolean secure;
    private String logPath;
    private String server = "";
    private int port;
    private EVCommon.UserInfo user;
    private EVCommon.EvRegisterState registerState = EVCommon.EvRegisterState.Idle;

    private final SecureRandom random = new SecureRandom();
    /** Sign-in codes sent by SMS: request id -> {cellphone, code}. */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    /** A password login waiting for its second factor: account, server, port, code sent. */
    private String twoFactorUser;
    private String twoFactorServer;
    private int twoFactorPort;
    private String twoFactorCode;
    /** The identity whose login was answered "bind first"; the next account login binds it. */
    private String pendingBind;

    private EVCommon.CallInfo call;
    /** The engine whose p2p call rings here, and its call. */
    private EVEngine ringingFrom;
    private EVCommon.CallInfo ringingCall;
    private String callDisplayName = "";
    private long connectedAt;
    private boolean micEnabled = true;
    private boolean cameraEnabled = true;
    private boolean frontCamera = true;
    private boolean videoMode = true;
    private int layoutMode;
    private int page = 1;
    private final List<EVCommon.EVWhiteBoardMode> whiteBoardModes = new ArrayList<>();
    private EVCommon.ContentInfo content;
    /** This device raised its hand in the current conference. */
    private boolean handUp;

    /** Public so that a test can sign in from "another device" (EVFactory keeps the app's one). */
    public EVEngine() {
        ENGINES.add(this);
        HandlerThread thread = new HandlerThread("EVEngine-callback");
        thread.start();
        callbackHandler = new Handler(thread.getLooper());
    }

    // ---- set-up ---------------------------------------------------------------------------

    public int initialize(String logPath, String appName) {
        this.logPath = logPath;
        config();
        return 0;
    }

    public void addEventListener(EventListener l) {
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    public void removeEventListener(EventListener l) {
        listeners.remove(l);
    }

    public void enableSecure(boolean enable) {
        secure = enable;
    }

    public String getLogPath() {
        return logPath;
    }

    public void release() {
        listeners.clear();
        call = null;
        user = null;
        registerState = EVCommon.EvRegisterState.Idle;
    }

    private synchronized Properties config() {
        if (config == null) {
            config = new Properties();
            String file = System.getProperty("evsdk.standin.config");
            try (InputStream in = file != null ? new FileInputStream(file)
                    : EVEngine.class.getResourceAsStream("evsdk-standin.properties")) {
                if (in != null) config.load(in);
            } catch (Exception ignored) {
                // no settings: no accounts and no conferences
            }
        }
        return config;
    }

    // ---- passwords ------------------------------------------------------------------------

    public String encryptPassword(String pwd) {
        return sha1(pwd == null ? "" : pwd);
    }

    public String encryptPasswordType(EVCommon.EvEncryptType type, String pwd) {
        return encryptPassword(type, pwd, BUILTIN_KEY);
    }

    public String encryptPassword(EVCommon.EvEncryptType type, String pwd, String key) {
        if (type != EVCommon.EvEncryptType.AES) return encryptPassword(pwd);
        try {
            byte[] k = new byte[16];
            byte[] kb = (key == null ? "" : key).getBytes(StandardCharsets.UTF_8);
            System.arraycopy(kb, 0, k, 0, Math.min(16, kb.length));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"));
            byte[] out = cipher.doFinal((pwd == null ? "" : pwd).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            return encryptPassword(pwd);
        }
    }

    private static String sha1(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format(Locale.ROOT, "%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server's rules; days before the signed-in account's password expires: its .passwordExpiresInDays, else -1. */
    public EVCommon.EVPasswordPolicy getPasswordPolicy() {
        EVCommon.EVPasswordPolicy p = new EVCommon.EVPasswordPolicy();
        EVCommon.UserInfo u = user;
        if (u != null) {
            p.daysBeforePasswordExpiration = Integer.parseInt(
                    config().getProperty("account." + u.username + ".passwordExpiresInDays", "-1").trim());
        }
        return p;
    }

    public EVCommon.PasswordValidationResult validatePassword(String pwd) {
        EVCommon.EVPasswordPolicy p = getPasswordPolicy();
        String s = pwd == null ? "" : pwd;
        if (s.length() < p.minLength) return EVCommon.PasswordValidationResult.TOO_SHORT;
        if (s.length() > p.maxLength) return EVCommon.PasswordValidationResult.TOO_LONG;
        if (p.requireDigit && !s.matches(".*\\d.*")) return EVCommon.PasswordValidationResult.NO_DIGIT;
        if (p.requireLetter && !s.matches(".*[A-Za-z].*")) return EVCommon.PasswordValidationResult.NO_LETTER;
        return EVCommon.PasswordValidationResult.PASS_CHECK;
    }

    // ---- login ----------------------------------------------------------------------------

    public int loginWithLocation(String server, int port, String user, String encPwd) {
        return login(server, port, user, encPwd, false);
    }

    public int loginWithDomain(String server, int port, String user, String domain, String encPwd) {
        return login(server, port, user, encPwd, true);
    }

    /** Third-party identity providers are not reachable from the stand-in: always refused. */
    public int loginWithThirdPartyAccount(String server, int port, String type, String appId, String user, String encPwd) {
        error(EVCommon.EVErrorType.Server, ERR_UNSUPPORTED_LOGIN, "Login type '" + type + "' is not enabled on this server", "login");
        return -1;
    }

    /** Session and WeChat logins need services the stand-in has not: always refused. */
    public int loginWithToken(String kind, String server, int port, String token) {
        error(EVCommon.EVErrorType.Server, ERR_UNSUPPORTED_LOGIN, "Login with " + kind + " is not enabled on this server", "login");
        return -1;
    }

    private synchronized int login(String server, int port, String name, String encPwd, boolean aes) {
        if (server == null || server.trim().isEmpty()) {
            error(EVCommon.EVErrorType.Locate, ERR_NO_SERVER, "No server address", "login");
            return -1;
        }
        // a server that takes the request and never answers (server.<address>.silent=true)
        if ("true".equals(config().getProperty("server." + server.trim() + ".silent"))) return 0;
        String stored = name == null ? null : config().getProperty("account." + name + ".password");
        String expected = stored == null ? null
                : aes ? encryptPasswordType(EVCommon.EvEncryptType.AES, stored) : encryptPassword(stored);
        if (expected == null || !expected.equals(encPwd)) {
            error(EVCommon.EVErrorType.Server, ERR_INVALID_ACCOUNT, "Invalid user name or password", "login");
            return -1;
        }
        String boundTo = config().getProperty("account." + name + ".boundTo");
        if (boundTo != null) {
            name = boundTo;
        } else if ("true".equals(config().getProperty("account." + name + ".bindRequired"))) {
            pendingBind = name;
            error(EVCommon.EVErrorType.Server, ERR_BIND_REQUIRED, name + " has to be bound to an account first", "login");
            return -1;
        }
        if ("true".equals(config().getProperty("account." + name + ".twoFactor"))) {
            twoFactorUser = name;
            twoFactorServer = server;
            twoFactorPort = port;
            twoFactorCode = null;
            error(EVCommon.EVErrorType.Server, ERR_TWO_FACTOR_REQUIRED, "Two-factor verification required", "login").arg =
                    config().getProperty("account." + name + ".cellphone", "");
            return -1;
        }
        if (pendingBind != null) {
            config().setProperty("account." + pendingBind + ".boundTo", name);
            pendingBind = null;
        }
        return signIn(server, port, name);
    }

    /** Sends a sign-in code by SMS to the account with this cellphone; the request id, "" if refused. */
    public synchronized String requestVerificationCode(String server, int port, String phone) {
        if (server == null || server.trim().isEmpty()) {
            error(EVCommon.EVErrorType.Locate, ERR_NO_SERVER, "No server address", "getVerificationCode");
            return "";
        }
        if (accountOfCellphone(phone) == null) {
            error(EVCommon.EVErrorType.Server, ERR_INVALID_ACCOUNT, "Phone number " + phone + " is not registered", "getVerificationCode");
            return "";
        }
        String id = UUID.randomUUID().toString();
        smsCodes.put(id, new String[] { phone.trim(), sendCode(phone.trim()) });
        return id;
    }

    /** Login with the code that request [requestId] sent to [phone], as the account of that cellphone. */
    public synchronized int loginWithVerificationCode(String server, int port, String phone, String requestId, String code) {
        if (server == null || server.trim().isEmpty()) {
            error(EVCommon.EVErrorType.Locate, ERR_NO_SERVER, "No server address", "login");
            return -1;
        }
        String[] sent = requestId == null ? null : smsCodes.get(requestId);
        if (sent == null || phone == null || !sent[0].equals(phone.trim()) || !sent[1].equals(code)) {
            error(EVCommon.EVErrorType.Server, ERR_INVALID_ACCOUNT, "Invalid verification code", "login");
            return -1;
        }
        smsCodes.remove(requestId);
        return signIn(server, port, accountOfCellphone(sent[0]));
    }

    /** Sends the second-factor code of the login that asked for one to its account's cellphone. */
    public synchronized int requestTwoFactorAuthCode(String verificationType, int index) {
        if (twoFactorUser == null) {
            error(EVCommon.EVErrorType.Server, ERR_NOT_LOGGED_IN, "No login waits for a second factor", "getTwoFactorAuthCode");
            return -1;
        }
        twoFactorCode = sendCode(config().getProperty("account." + twoFactorUser + ".cellphone", ""));
        return 0;
    }

    /** Completes the login that asked for a second factor, given the code last sent. */
    public synchronized int loginWithTwoFactorAuthCode(String code, String verificationType, int index) {
        if (twoFactorUser == null || twoFactorCode == null || !twoFactorCode.equals(code)) {
            error(EVCommon.EVErrorType.Server, ERR_INVALID_ACCOUNT, "Invalid verification code", "loginWithTwoFactorAuthCode");
            return -1;
        }
        String name = twoFactorUser;
        twoFactorUser = null;
        twoFactorCode = null;
        return signIn(twoFactorServer, twoFactorPort, name);
    }

    private String sendCode(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        android.util.Log.i(SMS_LOG_TAG, "SMS to " + phone + ": " + code + " is your sign-in code");
        return code;
    }

    private String accountOfCellphone(String phone) {
        if (phone == null || phone.trim().isEmpty()) return null;
        for (String key : config().stringPropertyNames()) {
            if (key.startsWith("account.") && key.endsWith(".cellphone") && phone.trim().equals(config().getProperty(key).trim())) {
                return key.substring("account.".length(), key.length() - ".cellphone".length());
            }
        }
        return null;
    }

    /** The server accepted [name]: the account logs in, then registers. */
    private int signIn(String server, int port, String name) {
        this.server = server;
        this.port = port;
        EVCommon.UserInfo u = new EVCommon.UserInfo();
        u.username = name;
        u.displayName = config().getProperty("account." + name + ".displayName", name);
        u.cellphone = config().getProperty("account." + name + ".cellphone", "");
        u.email = config().getProperty("account." + name + ".email", "");
        u.userId = Integer.toString(Math.abs(name.hashCode()));
        u.deviceId = Integer.toString(Math.abs((name + "@" + server).hashCode()));
        u.token = sha1(name + ":" + server + ":" + System.nanoTime());
        // the server's web pages (usage statistics) and what it lets the account change
        u.customizedH5UrlPrefix = (secure ? "https://" : "http://") + server + (port > 0 ? ":" + port : "");
        u.passwordChangeable = config().getProperty("account." + name + ".password") != null;
        u.doradoVersion = SERVER_VERSION;
        registerState = EVCommon.EvRegisterState.Registering;
        post(() -> {
            user = u;
            EVEngine before;
            synchronized (SIGNED_IN) { before = SIGNED_IN.put(name, this); }
            if (before != null && before != this) before.signedInElsewhere(this);
            for (EventListener l : listeners) l.onLoginSucceed(u);
        }, NETWORK_DELAY_MS);
        post(() -> {
            if (user != u) return;
            registerState = EVCommon.EvRegisterState.Succeed;
            for (EventListener l : listeners) l.onRegister(true);
        }, 2 * NETWORK_DELAY_MS);
        return 0;
    }

    public void logout() {
        EVCommon.UserInfo was = user;
        boolean wasIn = was != null;
        if (wasIn) synchronized (SIGNED_IN) { SIGNED_IN.remove(was.username, this); }
        user = null;
        registerState = EVCommon.EvRegisterState.Idle;
        if (wasIn) post(() -> { for (EventListener l : listeners) l.onRegister(false); }, 0);
    }

    /** The account signed in on [other] (device name: its option "device.name", else its model). */
    private void signedInElsewhere(EVEngine other) {
        String model = android.os.Build.MODEL;
        String os = "Android " + android.os.Build.VERSION.RELEASE;
        String name = String.valueOf(other.options.getOrDefault("device.name", model));
        post(() -> {
            user = null;
            registerState = EVCommon.EvRegisterState.Idle;
            for (EventListener l : listeners) l.onSignedInElsewhere(model, os, name);
        }, 0);
    }

    public EVCommon.UserInfo getUserInfo() {
        return user;
    }

    public EVCommon.EvRegisterState getRegisterState() {
        return registerState;
    }

    public int changePassword(String oldPwd, String newPwd) {
        if (user == null) return ERR_NOT_LOGGED_IN;
        String key = "account." + user.username + ".password";
        if (!String.valueOf(oldPwd).equals(config().getProperty(key))) return ERR_INVALID_ACCOUNT;
        if (validatePassword(newPwd) != EVCommon.PasswordValidationResult.PASS_CHECK) return ERR_UNSUPPORTED_LOGIN;
        config().setProperty(key, newPwd);
        return 0;
    }

    public int changeDisplayName(String name) {
        if (user == null) return ERR_NOT_LOGGED_IN;
        user.displayName = name;
        return 0;
    }

    public List<EVCommon.ServerItem> getServerList(String location, String port) {
        List<EVCommon.ServerItem> list = new ArrayList<>();
        int p;
        try {
            p = Integer.parseInt(port == null ? "" : port.trim());
        } catch (NumberFormatException e) {
            p = secure ? 443 : 80;
        }
        if (location != null && !location.isEmpty()) list.add(new EVCommon.ServerItem(location, p));
        return list;
    }

    /** Connections the network tool opens to the server it tests, and how long each may take. */
    private static final int PROBES = 5;
    private static final int PROBE_TIMEOUT_MS = 1000;

    /**
     * The network tool's report on [server]:[port] (JSON, as the SDK gives it: err_code, one report
     * per direction). The server is probed with PROBES TCP connections: one that is answered
     * (accepted or refused) came back, its time is the round trip; unanswered ones are lost. The
     * round trip covers both directions, so up_link and down_link carry the same measures; probes
     * go one after another, so none arrive out of order; no data is sent, so the rate is not
     * measured (0, level 0). err_code 1: the name does not resolve.
     */
    public String getNetworkReport(String server, int port) {
        InetSocketAddress target;
        try {
            target = new InetSocketAddress(InetAddress.getByName(server), port > 0 ? port : secure ? 443 : 80);
        } catch (Exception e) {
            return "{\"err_code\":1,\"report\":[]}";
        }
        List<Double> rtt = new ArrayList<>();
        for (int i = 0; i < PROBES; i++) {
            long t0 = System.nanoTime();
            try (Socket s = new Socket()) {
                s.connect(target, PROBE_TIMEOUT_MS);
                rtt.add((System.nanoTime() - t0) / 1e6);
            } catch (ConnectException e) {
                if (String.valueOf(e.getMessage()).contains("refused")) rtt.add((System.nanoTime() - t0) / 1e6);
            } catch (IOException e) {
                // no answer in time: lost
            }
        }
        double sum = 0, jitter = 0;
        for (int i = 0; i < rtt.size(); i++) {
            sum += rtt.get(i);
            if (i > 0) jitter += Math.abs(rtt.get(i) - rtt.get(i - 1));
        }
        int lost = PROBES - rtt.size();
        double avg = rtt.isEmpty() ? 0 : sum / rtt.size();
        jitter = rtt.size() > 1 ? jitter / (rtt.size() - 1) : 0;
        int lostPercent = lost * 100 / PROBES;
        int rttLevel = rtt.isEmpty() ? 4 : level(avg, 100, 200, 400), lostLevel = level(lostPercent, 1, 5, 10),
                jitterLevel = level(jitter, 30, 50, 100);
        int quality = Math.max(rttLevel, Math.max(lostLevel, jitterLevel));
        StringBuilder json = new StringBuilder("{\"err_code\":0,\"report\":[");
        for (String dir : new String[] { "up_link", "down_link" }) {
            if (dir.startsWith("d")) json.append(',');
            json.append(String.format(Locale.ROOT, "{\"direction\":\"%s\",\"packets\":%d,\"lost_packets\":%d,"
                    + "\"lost_percent\":%d,\"lost_percent_level\":%d,\"round_trip_time\":%.2f,\"round_trip_time_level\":%d,"
                    + "\"jitter_ms\":%.2f,\"jitter_ms_level\":%d,\"out_of_order\":0,\"out_of_order_level\":1,"
                    + "\"bits_per_second\":0,\"bits_per_second_level\":0,\"net_quality\":%d}",
                    dir, PROBES, lost, lostPercent, lostLevel, avg, rttLevel, jitter, jitterLevel, quality));
        }
        return json.append("]}").toString();
    }

    /** 1 (good) to 4 (poor): the first of the limits that [value] stays within, else 4. */
    private static int level(double value, double good, double fair, double bad) {
        return value <= good ? 1 : value <= fair ? 2 : value <= bad ? 3 : 4;
    }

    // ---- calls ----------------------------------------------------------------------------

    /** Joins a conference (or calls an account when p2p) as the logged-in user. */
    public int joinConference(String number, String displayName, String password, boolean p2p) {
        if (user == null) {
            error(EVCommon.EVErrorType.Call, ERR_NOT_LOGGED_IN, "Not logged in", "makeCall");
            return -1;
        }
        return startCall(number, displayName == null || displayName.isEmpty() ? user.displayName : displayName, password, p2p, false);
    }

    /** Anonymous join through a location server. */
    public int joinConferenceWithLocation(String server, int port, String number, String displayName, String password) {
        if (server == null || server.trim().isEmpty()) {
            error(EVCommon.EVErrorType.Locate, ERR_NO_SERVER, "No server address", "anonymousJoin").anonymous = true;
            return -1;
        }
        this.server = server;
        this.port = port;
        return startCall(number, displayName, password, false, false);
    }

    /** Answers the p2p call ringing here from [number] (both ends connect), else joins [number]. */
    public int answerCall(String number, String displayName, String password) {
        if (user == null) return -1;
        EVEngine caller = ringingFrom;
        EVCommon.CallInfo ringing = call;
        if (caller != null && ringing != null && ringing.state == EVCommon.EvCallState.Incoming && ringing.number.equals(number)) {
            ringingFrom = null;
            callDisplayName = displayName == null ? "" : displayName;
            connect(ringing);
            caller.connect(ringingCall);
            return 0;
        }
        return startCall(number, displayName, password, false, true);
    }

    /** A p2p call from [caller] (its call [outgoing]) rings here; false when busy in another call. */
    private synchronized boolean ring(EVEngine caller, EVCommon.CallInfo outgoing) {
        EVCommon.UserInfo from = caller.user;
        if (call != null || from == null) return false;
        EVCommon.CallInfo info = new EVCommon.CallInfo();
        info.number = from.username;
        info.peerName = from.displayName;
        info.isP2p = true;
        info.isAnswer = true;
        info.state = EVCommon.EvCallState.Incoming;
        call = info;
        ringingFrom = caller;
        ringingCall = outgoing;
        report(copy(info), NETWORK_DELAY_MS);
        return true;
    }

    /**
     * The host, in the conference, admits [name] (an account or the display name it joined with)
     * from the conference's waiting room; -1 when this engine is not the host in a conference.
     */
    public synchronized int admit(String name) {
        if (!inConference() || !isHost()) return -1;
        for (EVEngine e : ENGINES) if (e != this) e.admitted(call.number, name);
        return 0;
    }

    private synchronized void admitted(String number, String name) {
        EVCommon.CallInfo c = call;
        EVCommon.UserInfo u = user;
        if (c != null && c.state == EVCommon.EvCallState.OnHold && c.number.equals(number)
                && (name.equals(callDisplayName) || (u != null && name.equals(u.username)))) {
            connect(c);
        }
    }

    private synchronized int startCall(String number, String displayName, String password, boolean p2p, boolean answer) {
        EVCommon.CallInfo info = new EVCommon.CallInfo();
        info.number = number == null ? "" : number;
        info.isP2p = p2p;
        info.isAnswer = answer;
        callDisplayName = displayName == null ? "" : displayName;
        call = info;
        info.state = EVCommon.EvCallState.Connecting;
        report(copy(info), 0);
        Properties c = config();
        String confName = c.getProperty("conference." + info.number + ".name");
        String peerAccount = c.getProperty("account." + info.number + ".password");
        if (p2p ? peerAccount == null : confName == null) {
            end(info, END_NOT_FOUND, (p2p ? "User " : "Conference ") + info.number + " does not exist");
            return 0;
        }
        info.peerName = p2p ? c.getProperty("account." + info.number + ".displayName", info.number) : confName;
        String confPwd = p2p ? null : c.getProperty("conference." + info.number + ".password");
        if (confPwd != null && !confPwd.equals(password)) {
            info.state = EVCommon.EvCallState.Authorization;
            info.errorCode = password == null || password.isEmpty() ? 0 : ERR_INVALID_ACCOUNT;
            report(copy(info), NETWORK_DELAY_MS);
            return 0;
        }
        EVEngine callee;
        synchronized (SIGNED_IN) { callee = p2p ? SIGNED_IN.get(info.number) : null; }
        if (callee != null && callee != this) {
            // the callee's device rings; this call connects when it answers there (answerCall)
            if (!callee.ring(this, info)) end(info, END_DECLINED, info.peerName + " is busy");
            return 0;
        }
        if (!p2p && conferenceOption(info.number, OPTION_LOCK) && !isHost()) {
            end(info, END_LOCKED, "The meeting is locked");
            return 0;
        }
        if (!p2p && conferenceOption(info.number, OPTION_MUTE_ON_JOIN) && !isHost()) micEnabled = false;
        if (!p2p && ("true".equals(c.getProperty("conference." + info.number + ".waitingRoom"))
                || conferenceOption(info.number, OPTION_WAITING_ROOM)) && !isHost()) {
            // held in the waiting room until the host admits this caller (admit)
            info.state = EVCommon.EvCallState.OnHold;
            report(copy(info), NETWORK_DELAY_MS);
            return 0;
        }
        connect(info);
        return 0;
    }

    private synchronized void connect(EVCommon.CallInfo info) {
        info.state = EVCommon.EvCallState.Connected;
        post(() -> {
            if (call == info) connectedAt = System.currentTimeMillis();
        }, NETWORK_DELAY_MS);
        report(copy(info), NETWORK_DELAY_MS);
        if (!info.isP2p) conferenceChanged(info.number);
    }

    public synchronized int leaveConference() {
        if (call == null) return -1;
        end(call, END_NORMAL, "");
        return 0;
    }

    /** Leaves; when the host ends it, the conference ends for every other engine in it too. */
    public synchronized int terminateConference() {
        if (call == null) return -1;
        if (isHost()) {
            for (EVEngine e : ENGINES) if (e != this) e.endConference(call.number);
        }
        end(call, END_NORMAL, "");
        return 0;
    }

    private synchronized void endConference(String number) {
        if (call != null && !call.isP2p && call.number.equals(number)) {
            end(call, END_TERMINATED_BY_HOST, "The host ended the meeting");
        }
    }

    public synchronized int declineIncomingCall(String number) {
        if (call != null && call.number.equals(number)) end(call, END_DECLINED, "");
        if (ringingFrom != null) ringingFrom.end(ringingCall, END_DECLINED, "");
        ringingFrom = null;
        return 0;
    }

    private void end(EVCommon.CallInfo info, int code, String reason) {
        if (call == info && content != null) stopContent(); // the others see the content stop
        info.state = EVCommon.EvCallState.Ended;
        info.errorCode = code;
        info.endReason = reason;
        if (call == info) {
            call = null;
            connectedAt = 0;
            content = null;
            handUp = false;
            page = 1;
            if (!info.isP2p) conferenceChanged(info.number);
        }
        report(copy(info), NETWORK_DELAY_MS);
    }

    /** The other engines connected to this engine's conference, in the order they were made. */
    private List<EVEngine> remoteSites() {
        List<EVEngine> sites = new ArrayList<>();
        EVCommon.CallInfo c = call;
        if (c == null || c.isP2p || c.state != EVCommon.EvCallState.Connected) return sites;
        for (EVEngine e : ENGINES) {
            EVCommon.CallInfo o = e.call;
            if (e != this && o != null && !o.isP2p && o.state == EVCommon.EvCallState.Connected && o.number.equals(c.number)) {
                sites.add(e);
            }
        }
        return sites;
    }

    private int pagesNumber() {
        int n = remoteSites().size();
        return layoutMode == LAYOUT_GALLERY ? Math.max(1, (n + GALLERY_PAGE_SIZE - 1) / GALLERY_PAGE_SIZE) : 1;
    }

    /** The sites this engine shows: the current gallery page, or the first other site (speaker). */
    private List<EVEngine> shownSites() {
        List<EVEngine> sites = remoteSites();
        int from = layoutMode == LAYOUT_GALLERY ? Math.min((page - 1) * GALLERY_PAGE_SIZE, sites.size()) : 0;
        int to = Math.min(from + (layoutMode == LAYOUT_GALLERY ? GALLERY_PAGE_SIZE : 1), sites.size());
        return new ArrayList<>(sites.subList(from, to));
    }

    private void reportLayout() {
        if (page > pagesNumber()) page = pagesNumber();
        List<String> names = new ArrayList<>();
        for (EVEngine e : shownSites()) names.add(e.callDisplayName);
        int participants = remoteSites().size() + 1;
        post(() -> { for (EventListener l : listeners) l.onLayoutIndication(names, participants); }, NETWORK_DELAY_MS);
    }

    /** Someone joined or left conference [number]: each engine connected to it gets its new layout. */
    private static void conferenceChanged(String number) {
        for (EVEngine e : ENGINES) {
            EVCommon.CallInfo o = e.call;
            if (o != null && !o.isP2p && o.state == EVCommon.EvCallState.Connected && o.number.equals(number)) e.reportLayout();
        }
    }

    private EVCommon.CallInfo copy(EVCommon.CallInfo i) {
        EVCommon.CallInfo c = new EVCommon.CallInfo();
        c.state = i.state;
        c.number = i.number;
        c.peerName = i.peerName;
        c.isP2p = i.isP2p;
        c.isAnswer = i.isAnswer;
        c.errorCode = i.errorCode;
        c.endReason = i.endReason;
        return c;
    }

    private boolean inConference() {
        return call != null && connectedAt > 0;
    }

    public EVCommon.EVConferenceInfo getConferenceInfo() {
        EVCommon.CallInfo c = call;
        if (c == null || c.isP2p) return null;
        Properties p = config();
        String base = "conference." + c.number;
        EVCommon.EVConferenceInfo info = new EVCommon.EVConferenceInfo();
        info.confName = c.peerName;
        info.numericId = c.number;
        info.confId = Integer.toString(Math.abs((server + "/" + c.number).hashCode()));
        info.confPassword = p.getProperty(base + ".password", "");
        info.joinLink = joinUrl(c.number);
        info.webJoinUrls = info.joinLink;
        info.softEndpointJoinUrl = info.joinLink;
        info.softEndpointJoinUrlForPanelist = info.joinLink;
        info.hardEndpointJoinUrl = c.number + "@" + server;
        info.h323EndpointJoinUrls = info.hardEndpointJoinUrl;
        info.sipEndpointJoinUrls = "sip:" + info.hardEndpointJoinUrl;
        info.allowToShareConfInfo = "true";
        info.confTime = connectedAt > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(connectedAt)) : "";
        info.remark = "";
        return info;
    }

    public EVCommon.EVConferenceSharingInfo getConferenceSharingInfo() {
        EVCommon.EVConferenceInfo ci = getConferenceInfo();
        EVCommon.EVConferenceSharingInfo s = new EVCommon.EVConferenceSharingInfo();
        if (ci == null) return s;
        s.confName = new EVCommon.EVConferenceSharingItem("Meeting name", ci.confName, true);
        s.confTime = new EVCommon.EVConferenceSharingItem("Start time", ci.confTime, !ci.confTime.isEmpty());
        s.numericId = new EVCommon.EVConferenceSharingItem("Meeting ID", ci.numericId, true);
        s.confPassword = new EVCommon.EVConferenceSharingItem("Password", ci.confPassword, !ci.confPassword.isEmpty());
        s.appJoinUrl = new EVCommon.EVConferenceSharingItem("Join link", ci.joinLink, true);
        s.webJoinUrl = new EVCommon.EVConferenceSharingItem("", ci.webJoinUrls, true);
        s.hardEndpointJoinUrl.svcEndpointJoinUrl = new EVCommon.EVConferenceSharingItem("", ci.hardEndpointJoinUrl, true);
        s.hardEndpointJoinUrl.h323EndpointJoinUrl = new EVCommon.EVConferenceSharingItem("", ci.h323EndpointJoinUrls, true);
        s.hardEndpointJoinUrl.sipEndpointJoinUrl = new EVCommon.EVConferenceSharingItem("", ci.sipEndpointJoinUrls, true);
        s.confType = "true".equals(config().getProperty("conference." + ci.numericId + ".webinar"))
                ? EVCommon.EVConferenceType.WEBINAR : EVCommon.EVConferenceType.NORMAL;
        s.description = ci.confName + " (" + ci.numericId + ")";
        return s;
    }

    private String joinUrl(String number) {
        return (secure ? "https://" : "http://") + server + (port > 0 ? ":" + port : "") + "/join/" + number;
    }

    public boolean isHost() {
        EVCommon.CallInfo c = call;
        EVCommon.UserInfo u = user;
        return c != null && u != null && u.username.equals(config().getProperty("conference." + c.number + ".host"));
    }

    /** The host sets a security option of the conference it is in; -1 when not the host in one. */
    public synchronized int setConferenceOption(String option, boolean on) {
        if (!inConference() || !isHost()) return -1;
        synchronized (CONFERENCE_OPTIONS) {
            Map<String, Boolean> options = CONFERENCE_OPTIONS.get(call.number);
            if (options == null) CONFERENCE_OPTIONS.put(call.number, options = new HashMap<>());
            options.put(option, on);
        }
        return 0;
    }

    public static boolean conferenceOption(String number, String option) {
        synchronized (CONFERENCE_OPTIONS) {
            Map<String, Boolean> options = CONFERENCE_OPTIONS.get(number);
            return options != null && Boolean.TRUE.equals(options.get(option));
        }
    }

    /** The conference's IM server: the address this device reached the conference through; null outside one. */
    public String getIMAddress() {
        EVCommon.CallInfo c = call;
        if (c == null || c.isP2p || !inConference()) return null;
        return (secure ? "wss://" : "ws://") + server + (port > 0 ? ":" + port : "");
    }

    /** The conference's chat group on that server: the conference number; null outside one. */
    public String getIMGroupId() {
        EVCommon.CallInfo c = call;
        return c == null || c.isP2p ? null : c.number;
    }

    /** In a webinar: 0, a panelist (the accounts in conference.N.panelists), else 1, an attendee; -1 elsewhere. */
    public int getConferenceRole() {
        EVCommon.CallInfo c = call;
        EVCommon.UserInfo u = user;
        if (!isWebinar()) return -1;
        for (String name : config().getProperty("conference." + c.number + ".panelists", "").split(",")) {
            if (u != null && u.username.equals(name.trim())) return 0;
        }
        return 1;
    }

    /** The host sets who may chat with whom; every device in the conference is told. -1 when not the host in one. */
    public synchronized int setChatOptions(int range, int rangeAttendee) {
        if (!inConference() || !isHost()) return -1;
        String number = call.number;
        synchronized (CHAT_OPTIONS) {
            CHAT_OPTIONS.put(number, new int[]{range, rangeAttendee});
        }
        for (EVEngine e : ENGINES) {
            EVCommon.CallInfo o = e.call;
            if (o != null && !o.isP2p && e.inConference() && o.number.equals(number)) {
                e.post(() -> { for (EventListener l : e.listeners) l.onChatOptionsChanged(range, rangeAttendee); }, NETWORK_DELAY_MS);
            }
        }
        return 0;
    }

    /** The chat permissions of the conference this device is in: {range, attendee range}. */
    public int[] getChatOptions() {
        EVCommon.CallInfo c = call;
        synchronized (CHAT_OPTIONS) {
            int[] options = c == null ? null : CHAT_OPTIONS.get(c.number);
            return options != null ? options.clone() : new int[]{CHAT_ALL_ALLOWED, CHAT_ALL_ALLOWED};
        }
    }

    public boolean isWebinar() {
        EVCommon.CallInfo c = call;
        return c != null && "true".equals(config().getProperty("conference." + c.number + ".webinar"));
    }

    public String getDisplayName() {
        return callDisplayName;
    }

    public void setDisplayNameInConference(String name) {
        if (name == null) return;
        callDisplayName = name;
        // the others showing this site see the new name in its cell
        for (EVEngine e : ENGINES) {
            int window = e == this ? -1 : e.shownSites().indexOf(this);
            if (window >= 0) e.post(() -> { for (EventListener l : e.listeners) l.onRemoteNameChanged(window, name); }, NETWORK_DELAY_MS);
        }
    }

    /** The hosts among the other devices in this device's conference. */
    private List<EVEngine> hostsHere() {
        List<EVEngine> hosts = new ArrayList<>();
        for (EVEngine e : remoteSites()) if (e.isHost()) hosts.add(e);
        return hosts;
    }

    /** Raises this device's hand in its conference; the host there sees it (onHandUp). -1 outside one. */
    public synchronized int requestHandUp() {
        if (!inConference()) return -1;
        handUp = true;
        String name = callDisplayName;
        for (EVEngine e : hostsHere()) e.post(() -> { for (EventListener l : e.listeners) l.onHandUp(name); }, NETWORK_DELAY_MS);
        return 0;
    }

    public boolean isHandUp() {
        return handUp;
    }

    /**
     * Asks the hosts of this device's conference for the host role ([apply] false withdraws the
     * request); the answer (onHostRequestResult) says whether a host there got it. -1 outside one.
     */
    public synchronized int requestConferenceHost(boolean apply) {
        if (!inConference()) return -1;
        String name = callDisplayName;
        List<EVEngine> hosts = hostsHere();
        for (EVEngine e : hosts) e.post(() -> { for (EventListener l : e.listeners) l.onHostRequest(name, apply); }, NETWORK_DELAY_MS);
        boolean success = !hosts.isEmpty() && !isHost();
        post(() -> { for (EventListener l : listeners) l.onHostRequestResult(apply, success); }, NETWORK_DELAY_MS);
        return 0;
    }

    /** The host extends the conference it is in by [minutes]; -1 when not the host in one. */
    public synchronized int extendConference(int minutes) {
        if (!inConference() || !isHost() || minutes <= 0) return -1;
        synchronized (EXTENSIONS) {
            EXTENSIONS.merge(call.number, minutes, Integer::sum);
        }
        return 0;
    }

    /** The minutes conference [number] was extended by. */
    public static int conferenceExtension(String number) {
        synchronized (EXTENSIONS) {
            return EXTENSIONS.getOrDefault(number, 0);
        }
    }

    /**
     * The conference's web pages (outside the app: the host starts a vote there) start vote
     * [voteId] in conference [number]: every device in it is invited (onVoteInvitation).
     */
    public static void startVote(String number, String voteId) {
        for (EVEngine e : ENGINES) {
            EVCommon.CallInfo o = e.call;
            if (o != null && !o.isP2p && e.inConference() && o.number.equals(number)) {
                e.post(() -> { for (EventListener l : e.listeners) l.onVoteInvitation(voteId); }, NETWORK_DELAY_MS);
            }
        }
    }

    // ---- media ----------------------------------------------------------------------------

    public void enableMic(boolean enable) { micEnabled = enable; }
    public boolean micEnabled() { return micEnabled; }
    public void enableCamera(boolean enable) { cameraEnabled = enable; }
    public boolean cameraEnabled() { return cameraEnabled; }
    public void switchCamera() { frontCamera = !frontCamera; }
    public void setFrontCamera(boolean front) { frontCamera = front; }
    public boolean isFrontCamera() { return frontCamera; }
    public boolean setVideoActive(boolean video) { videoMode = video; return true; }
    public void setLayoutMode(int mode) {
        layoutMode = mode;
        page = 1;
        reportLayout();
    }
    public int getLayoutMode() { return layoutMode; }
    /** Stores one media/device setting (decoder, resolution, fps, noise levels, routing...). */
    public void setOption(String name, Object value) {
        options.put(name, value);
        if ("network.type".equals(name)) networkChanged(value instanceof Integer ? (Integer) value : 0);
    }

    /** Network type 0 (none) loses the server connection, so the registration; a network brings it back. */
    private void networkChanged(int type) {
        if (user == null) return;
        if (type == 0 && registerState == EVCommon.EvRegisterState.Succeed) {
            registerState = EVCommon.EvRegisterState.Failed;
            post(() -> { for (EventListener l : listeners) l.onRegister(false); }, 0);
        } else if (type != 0 && registerState == EVCommon.EvRegisterState.Failed) {
            registerState = EVCommon.EvRegisterState.Registering;
            post(() -> {
                if (user == null) return;
                registerState = EVCommon.EvRegisterState.Succeed;
                for (EventListener l : listeners) l.onRegister(true);
            }, NETWORK_DELAY_MS);
        }
    }
    public Object getOption(String name) { return options.get(name); }

    public void setLocalVideoWindow(Object w) { options.put("window.local", w); }
    public void setLocalPreviewWindow(Object w) { options.put("window.preview", w); }
    public void setRemoteVideoWindows(Object[] w) { options.put("window.remote", w); }
    public void setContentWindow(Object w) { options.put("window.content", w); }

    public EVCommon.LayoutPageInfo getPageInfo() {
        EVCommon.LayoutPageInfo p = new EVCommon.LayoutPageInfo();
        p.currentPage = page;
        p.pagesNumber = pagesNumber();
        p.prevPageNumber = page > 1 ? page - 1 : 0;
        p.nextPageNumber = page < p.pagesNumber ? page + 1 : 0;
        return p;
    }

    public int setPage(int number) {
        if (number < 1 || number > pagesNumber() || !inConference()) return -1;
        page = number;
        reportLayout();
        return 0;
    }

    public void enableWhiteBoard(List<EVCommon.EVWhiteBoardMode> modes) {
        whiteBoardModes.clear();
        if (modes != null) whiteBoardModes.addAll(modes);
    }

    /** Starts sending content of the given mode; the outcome arrives through onContent. */
    public int sendContent(EVCommon.EVWhiteBoardMode mode) {
        EVCommon.ContentInfo info = new EVCommon.ContentInfo();
        info.mode = mode;
        info.dir = EVCommon.StreamDir.Upload;
        info.supportedMode = new ArrayList<>(whiteBoardModes);
        boolean allowed = inConference() && (mode == EVCommon.EVWhiteBoardMode.Content || whiteBoardModes.contains(mode));
        info.enabled = allowed;
        info.status = allowed ? EVCommon.EvCallStatus.Ok : EVCommon.EvCallStatus.Declined;
        info.type = mode == EVCommon.EVWhiteBoardMode.Content ? EVCommon.StreamType.Content : EVCommon.StreamType.WhiteBoard;
        content = allowed ? info : null;
        post(() -> { for (EventListener l : listeners) l.onContent(info); }, NETWORK_DELAY_MS);
        if (allowed) contentToOthers(info);
        return allowed ? 0 : -1;
    }

    public void stopContent() {
        EVCommon.ContentInfo old = content;
        content = null;
        if (old == null) return;
        EVCommon.ContentInfo info = new EVCommon.ContentInfo();
        info.mode = old.mode;
        info.dir = EVCommon.StreamDir.Upload;
        info.enabled = false;
        info.type = old.type;
        info.supportedMode = new ArrayList<>(whiteBoardModes);
        post(() -> { for (EventListener l : listeners) l.onContent(info); }, 0);
        contentToOthers(info);
    }

    /** The other sites of the conference receive (Download) the content this engine starts or stops. */
    private void contentToOthers(EVCommon.ContentInfo sent) {
        for (EVEngine e : remoteSites()) {
            EVCommon.ContentInfo info = new EVCommon.ContentInfo();
            info.mode = sent.mode;
            info.dir = EVCommon.StreamDir.Download;
            info.enabled = sent.enabled;
            info.status = sent.status;
            info.type = sent.type;
            info.supportedMode = new ArrayList<>(e.whiteBoardModes);
            e.post(() -> { for (EventListener l : e.listeners) l.onContent(info); }, NETWORK_DELAY_MS);
        }
    }

    /** One channel of a statistics sample (getStatistics). */
    public static class ChannelSample {
        /** AS/AR audio send/receive, PS/PR video send/receive, CS content send. */
        public String pipe;
        public String name;
        public String codec;
        /** kbit/s now, and what the channel may use. */
        public int rate;
        public int maxRate;
        public String resolution;
        public float frameRate;
        /** Packets since the call connected. */
        public long packets;
    }

    /**
     * The call's statistics now, from its state: audio sent while the microphone is open, video
     * sent while the camera is on (1080p and 60 fps when set), content while sharing, audio from
     * each other site with its microphone open and video from each site shown with its camera on.
     */
    public synchronized List<ChannelSample> getStatistics() {
        List<ChannelSample> rows = new ArrayList<>();
        if (!inConference()) return rows;
        long seconds = Math.max(1, (System.currentTimeMillis() - connectedAt) / 1000);
        boolean hd = Boolean.TRUE.equals(options.get("video.1080p"));
        float fps = Boolean.TRUE.equals(options.get("video.highFps")) ? 60 : 30;
        if (micEnabled) rows.add(sample("AS", callDisplayName, "OPUS", 64, 128, null, 0, seconds * 50));
        if (cameraEnabled && videoMode) {
            rows.add(sample("PS", callDisplayName, "H.264", hd ? 2048 : 1024, 4096, hd ? "1920x1080" : "1280x720", fps, (long) (seconds * fps * 3)));
        }
        if (content != null) rows.add(sample("CS", callDisplayName, "H.264", 1536, 4096, "1920x1080", 15, seconds * 45));
        List<EVEngine> shown = shownSites();
        for (EVEngine e : remoteSites()) {
            if (e.micEnabled) rows.add(sample("AR", e.callDisplayName, "OPUS", 64, 128, null, 0, seconds * 50));
            if (videoMode && e.cameraEnabled && shown.contains(e)) {
                // the gallery's cells get a smaller picture than the one speaker
                boolean big = shown.size() == 1;
                rows.add(sample("PR", e.callDisplayName, "H.264", big ? 1024 : 256, 4096, big ? "1280x720" : "640x360", 30, seconds * (big ? 90 : 30)));
            }
        }
        return rows;
    }

    private static ChannelSample sample(String pipe, String name, String codec, int rate, int maxRate, String resolution, float fps, long packets) {
        ChannelSample s = new ChannelSample();
        s.pipe = pipe;
        s.name = name;
        s.codec = codec;
        s.rate = rate;
        s.maxRate = maxRate;
        s.resolution = resolution;
        s.frameRate = fps;
        s.packets = packets;
        return s;
    }

    public boolean isEncrypted() {
        return secure;
    }

    public EVCommon.EVDiag getDiag() {
        EVCommon.EVDiag d = new EVCommon.EVDiag();
        EVCommon.UserInfo u = user;
        d.login = u != null ? new EVCommon.EVDiagItem(server, EVCommon.EVDiagResult.OK) : new EVCommon.EVDiagItem();
        d.svcRegistration = registerState == EVCommon.EvRegisterState.Succeed
                ? new EVCommon.EVDiagItem(server, EVCommon.EVDiagResult.OK)
                : registerState == EVCommon.EvRegisterState.Failed
                ? new EVCommon.EVDiagItem(server, EVCommon.EVDiagResult.INVALID) : new EVCommon.EVDiagItem();
        if (inConference()) {
            d.call.state = new EVCommon.EVDiagItem(call.number, EVCommon.EVDiagResult.OK);
            long s = (System.currentTimeMillis() - connectedAt) / 1000;
            d.call.duration = String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return d;
    }

    // ---- callbacks ------------------------------------------------------------------------

    private EVCommon.EVError error(EVCommon.EVErrorType type, int code, String msg, String action) {
        EVCommon.EVError e = new EVCommon.EVError(type, code, msg, action);
        post(() -> { for (EventListener l : listeners) l.onError(e); }, NETWORK_DELAY_MS);
        return e;
    }

    private void report(EVCommon.CallInfo info, long delay) {
        post(() -> { for (EventListener l : listeners) l.onCallStateChanged(info); }, delay);
    }

    private void post(Runnable r, long delay) {
        callbackHandler.postDelayed(r, delay);
    }
}
