package com.gallatra.hjt.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gallatra.hjt.invite.InviteHandlerInfo;
import com.gallatra.hjt.login.JoinMeetingParam;
import com.gallatra.hjt.model.ConferenceChatInfo;
import com.gallatra.hjt.model.ConferenceMessageRole;
import com.gallatra.hjt.model.ConferenceSessionInfo;
import com.gallatra.hjt.model.ConferenceType;
import com.gallatra.hjt.model.FeatureSupport;
import com.gallatra.hjt.model.RestLoginResp;
import com.gallatra.hjt.sdk.Peer;
import com.gallatra.hjt.sdk.SvcLayoutInfo;
import com.google.gson.Gson;

import ev.common.EVCommon;

import org.koin.java.KoinJavaComponent;

import java.io.File;

/**
 * The app's run-time state: login data, the current call and conference, audio routing and
 * screen flags. Call and conference state live in memory only; the login response and a pending
 * invite survive a restart (SharedPreferences "cache_manager", through the Koin application
 * Context). One instance: {@link #getInstance()}, {@link #instance()} or the field {@link #instance}.
 */
public class CacheManager {

    public static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    public static CacheManager instance() {
        return instance;
    }

    private static final String PREFS_NAME = "cache_manager";
    private static final String KEY_LOGIN_RESP = "login_resp";
    private static final String KEY_INVITE_INFO = "invite_info";
    private static final String KEY_CHECK_VERSION_ON_LOGIN = "check_version_on_login";
    private static final String KEY_UPGRADE_REMIND = "upgrade_remind";

    private final Gson gson = new Gson();
    private SharedPreferences prefs;

    private CacheManager() {
    }

    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            Context context = KoinJavaComponent.get(Context.class);
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    private Context context() {
        return KoinJavaComponent.get(Context.class);
    }

    // =============================================================================================
    // Login (persisted: login response, invite info)
    // =============================================================================================

    private RestLoginResp loginResp;
    private boolean loginRespLoaded;
    private FeatureSupport featureSupport;
    private JoinMeetingParam loginInfo = new JoinMeetingParam();
    private boolean hasJoinMeetingParam;
    private InviteHandlerInfo inviteInfo;
    private boolean inviteInfoLoaded;
    private String twoFactorPhoneNumber;
    private boolean weChatBinding;
    private boolean autoLogin;
    private boolean anonymousJoin;
    private boolean anonymousCall;
    private boolean useDomainServer;
    private boolean useDeviceId;
    private boolean loginWarningShown;
    private boolean updateChecking;
    private boolean skipMainPage;
    private boolean loggedIn;

    /** The response of the last successful login, or null when logged out. */
    public synchronized RestLoginResp getLoginResp() {
        if (!loginRespLoaded) {
            loginRespLoaded = true;
            String json = prefs().getString(KEY_LOGIN_RESP, null);
            if (json != null) {
                try {
                    loginResp = gson.fromJson(json, RestLoginResp.class);
                } catch (RuntimeException e) {
                    loginResp = null;
                }
            }
        }
        return loginResp;
    }

    public synchronized void setLoginResp(RestLoginResp resp) {
        loginResp = resp;
        loginRespLoaded = true;
        if (resp == null) {
            prefs().edit().remove(KEY_LOGIN_RESP).apply();
        } else {
            prefs().edit().putString(KEY_LOGIN_RESP, gson.toJson(resp)).apply();
        }
    }

    public RestLoginResp getLoginResponse() {
        return getLoginResp();
    }

    /** The login answer; an empty one (user id 0) for an anonymous caller. */
    public RestLoginResp getRestLoginResp() {
        return getServerConfig();
    }

    public RestLoginResp getLoginUser() {
        return getLoginResp();
    }

    public RestLoginResp getCurrentUser() {
        return getLoginResp();
    }

    /** The logged-in account, or null. */
    public RestLoginResp loginAccount() {
        return getLoginResp();
    }

    /** Logged in: a login of this run succeeded and its result has been handed on. */
    public boolean isLoggedIn() {
        return loggedIn && getLoginResp() != null;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /** Server facts of the login (H5 URL prefix); an empty object when logged out. */
    public RestLoginResp getServerConfig() {
        RestLoginResp resp = getLoginResp();
        return resp != null ? resp : new RestLoginResp();
    }

    public String getToken() {
        RestLoginResp resp = getLoginResp();
        return resp != null ? resp.token : null;
    }

    /** Version of the conference server, "" when unknown. */
    public String getDoradoVersion() {
        RestLoginResp resp = getLoginResp();
        return resp != null && resp.doradoVersion != null ? resp.doradoVersion : "";
    }

    private EVCommon.EVPasswordPolicy passwordPolicy = new EVCommon.EVPasswordPolicy();

    /** The server's password rules for the account (days left before the password expires). */
    public EVCommon.EVPasswordPolicy getPasswordPolicy() {
        return passwordPolicy;
    }

    public void setPasswordPolicy(EVCommon.EVPasswordPolicy policy) {
        this.passwordPolicy = policy != null ? policy : new EVCommon.EVPasswordPolicy();
    }

    public FeatureSupport getFeatureSupport() {
        return featureSupport;
    }

    public void setFeatureSupport(FeatureSupport featureSupport) {
        this.featureSupport = featureSupport;
    }

    /** Conference number, password, name and server of the current (anonymous) join. */
    public JoinMeetingParam getLoginInfo() {
        return loginInfo;
    }

    /** The same join data as {@link #getLoginInfo()}, under the invite code's name. */
    public JoinMeetingParam getJoinMeetingParam() {
        return loginInfo;
    }

    /** Replaces the join data; null starts an empty one. */
    public void setJoinMeetingParam(JoinMeetingParam param) {
        this.loginInfo = param != null ? param : new JoinMeetingParam();
    }

    public void setHasJoinMeetingParam(boolean has) {
        this.hasJoinMeetingParam = has;
    }

    /** Same flag as {@link #setHasJoinMeetingParam(boolean)}. */
    public void setJoinMeetingFlag(boolean has) {
        setHasJoinMeetingParam(has);
    }

    public boolean hasJoinMeetingParam() {
        return hasJoinMeetingParam;
    }

    /** The invite waiting to be dialled (kept across restarts); null clears it. */
    public synchronized void setInviteInfo(InviteHandlerInfo info) {
        inviteInfo = info;
        inviteInfoLoaded = true;
        if (info == null) {
            prefs().edit().remove(KEY_INVITE_INFO).apply();
        } else {
            prefs().edit().putString(KEY_INVITE_INFO, gson.toJson(info)).apply();
        }
    }

    public synchronized InviteHandlerInfo getInviteInfo() {
        if (!inviteInfoLoaded) {
            inviteInfoLoaded = true;
            String json = prefs().getString(KEY_INVITE_INFO, null);
            if (json != null) {
                try {
                    inviteInfo = gson.fromJson(json, InviteHandlerInfo.class);
                } catch (RuntimeException e) {
                    inviteInfo = null;
                }
            }
        }
        return inviteInfo;
    }

    /** An invite is pending, so the main page dials it on start. */
    public boolean isInviteMakeCall() {
        return getInviteInfo() != null;
    }

    public String getTwoFactorPhoneNumber() {
        return twoFactorPhoneNumber;
    }

    public void setTwoFactorPhoneNumber(String number) {
        this.twoFactorPhoneNumber = number;
    }

    public boolean isWeChatBinding() {
        return weChatBinding;
    }

    public void setWeChatBinding(boolean binding) {
        this.weChatBinding = binding;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean isAnonymousJoin() {
        return anonymousJoin;
    }

    public void setAnonymousJoin(boolean anonymousJoin) {
        this.anonymousJoin = anonymousJoin;
    }

    public boolean isAnonymousCall() {
        return anonymousCall;
    }

    public void setAnonymousCall(boolean anonymousCall) {
        this.anonymousCall = anonymousCall;
    }

    public boolean isUseDomainServer() {
        return useDomainServer;
    }

    public void setUseDomainServer(boolean useDomainServer) {
        this.useDomainServer = useDomainServer;
    }

    /** IM logs in with the device id instead of the user id. */
    public boolean isUseDeviceId() {
        return useDeviceId;
    }

    public void setUseDeviceId(boolean useDeviceId) {
        this.useDeviceId = useDeviceId;
    }

    public boolean isLoginWarningShown() {
        return loginWarningShown;
    }

    public void setLoginWarningShown(boolean shown) {
        this.loginWarningShown = shown;
    }

    /** A successful login stays on the login page (no main page). */
    public boolean shouldSkipMainPage() {
        return skipMainPage;
    }

    public void setSkipMainPage(boolean skip) {
        this.skipMainPage = skip;
    }

    /** The version is checked once when the login page opens; true until that happened. */
    public boolean isCheckVersionOnLogin() {
        return prefs().getBoolean(KEY_CHECK_VERSION_ON_LOGIN, true);
    }

    public void setCheckVersionOnLogin(boolean check) {
        prefs().edit().putBoolean(KEY_CHECK_VERSION_ON_LOGIN, check).apply();
    }

    public boolean isUpdateChecking() {
        return updateChecking;
    }

    public void setUpdateChecking(boolean checking) {
        this.updateChecking = checking;
    }

    /** A newer version was found and its reminder not yet dismissed. */
    public boolean isUpgradeRemind() {
        return prefs().getBoolean(KEY_UPGRADE_REMIND, false);
    }

    public void setUpgradeRemind(boolean remind) {
        prefs().edit().putBoolean(KEY_UPGRADE_REMIND, remind).apply();
    }

    /** The avatar picture of the logged-in user (files/avatar/&lt;user&gt;.png). */
    public String getAvatarPath() {
        RestLoginResp resp = getLoginResp();
        String name = resp != null && !TextUtils.isEmpty(resp.username) ? resp.username : "avatar";
        File dir = new File(context().getFilesDir(), "avatar");
        return new File(dir, name.replaceAll("[^A-Za-z0-9._-]", "_") + ".png").getAbsolutePath();
    }

    /** File of the recent conferences' info (files/recent_conf_info.json). */
    public String getRecentConfInfoFilePath() {
        return new File(context().getFilesDir(), "recent_conf_info.json").getAbsolutePath();
    }

    /** Logs out: the login response and what came with it are dropped. */
    public synchronized void clearLoginCache() {
        setLoginResp(null);
        featureSupport = null;
        passwordPolicy = new EVCommon.EVPasswordPolicy();
        twoFactorPhoneNumber = null;
        weChatBinding = false;
        autoLogin = false;
        useDomainServer = false;
        useDeviceId = false;
    }

    /** {@link #clearLoginCache()} plus the user's join data. */
    public synchronized void clearUserCache() {
        clearLoginCache();
        loginInfo = new JoinMeetingParam();
        anonymousJoin = false;
        anonymousCall = false;
    }

    /** Everything: login, join, call and conference state. */
    public synchronized void clearData() {
        clearUserCache();
        hasJoinMeetingParam = false;
        setInviteInfo(null);
        resetCallState();
    }

    // =============================================================================================
    // Call and conference (memory only)
    // =============================================================================================

    /** Chat state of a conference: whether chat takes place in the conference. */
    public static class ConferenceStatus {
        private boolean chatInConference;

        public boolean isChatInConference() {
            return chatInConference;
        }

        public void setChatInConference(boolean chatInConference) {
            this.chatInConference = chatInConference;
        }
    }

    private boolean inMeeting;
    private boolean conferenceActive;
    private ConferenceChatInfo chatInfo = new ConferenceChatInfo();
    private ConferenceSessionInfo conferenceSessionInfo = new ConferenceSessionInfo();
    private ConferenceStatus conferenceStatus = new ConferenceStatus();
    private ConferenceMessageRole loginRole = new ConferenceMessageRole.UnKnow();
    private boolean videoMode = true;
    private boolean audioOnlyMode;
    private boolean audioOnlyLocked;
    private boolean cameraEnabled = true;
    private boolean frontCameraUsed = true;
    private boolean localVideoMuted;
    private boolean localHidden;
    private boolean galleryLayout;
    private boolean meetingDelayEnabled;
    private boolean multiScreen;
    private boolean remoteLayoutLocked;
    private boolean remoteSixLayout;
    private boolean sharing;
    private boolean contentActive;
    private boolean contentShown;
    private boolean landscape;
    private boolean drawLimited;
    private boolean drawGranted;
    private boolean whiteBoardIdle = true;
    private String messageOverlay;

    private void resetCallState() {
        inMeeting = false;
        peer = null;
        svcLayoutInfo = null;
        conferenceActive = false;
        chatInfo = new ConferenceChatInfo();
        conferenceSessionInfo = new ConferenceSessionInfo();
        conferenceStatus = new ConferenceStatus();
        loginRole = new ConferenceMessageRole.UnKnow();
        videoMode = true;
        audioOnlyMode = false;
        audioOnlyLocked = false;
        localVideoMuted = false;
        localHidden = false;
        galleryLayout = false;
        meetingDelayEnabled = false;
        multiScreen = false;
        remoteLayoutLocked = false;
        remoteSixLayout = false;
        drawLimited = false;
        drawGranted = false;
        whiteBoardIdle = true;
        messageOverlay = null;
        resetShareState();
    }

    private Peer peer;
    private SvcLayoutInfo svcLayoutInfo;

    /** The far end of the current (or incoming) call, or null. */
    public Peer getPeer() {
        return peer;
    }

    public void setPeer(Peer peer) {
        this.peer = peer;
    }

    public Peer getCurrentPeer() {
        return peer;
    }

    /** The peer of the call in progress, or null when there is none. */
    public Peer getActiveCall() {
        return inMeeting ? peer : null;
    }

    /** The current call's peer; a blank non-P2P one when there is no call. */
    public Peer getCallInfo() {
        return peer != null ? peer : new Peer(0, "", "", "", "", 1, false, "", false, false);
    }

    /** Layout of the remote video cells the SVC conference sent last, or null. */
    public SvcLayoutInfo getSvcLayoutInfo() {
        return svcLayoutInfo;
    }

    public void setSvcLayoutInfo(SvcLayoutInfo info) {
        this.svcLayoutInfo = info;
    }

    /** A call or conference is going on. */
    public boolean isInMeeting() {
        return inMeeting;
    }

    public void setInMeeting(boolean inMeeting) {
        this.inMeeting = inMeeting;
        if (!inMeeting) {
            conferenceActive = false;
        }
    }

    public boolean isCallActive() {
        return inMeeting;
    }

    public boolean isConferenceActive() {
        return conferenceActive;
    }

    public void setConferenceActive(boolean active) {
        this.conferenceActive = active;
    }

    public ConferenceChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(ConferenceChatInfo chatInfo) {
        this.chatInfo = chatInfo != null ? chatInfo : new ConferenceChatInfo();
    }

    /** Same object as {@link #getChatInfo()}. */
    public ConferenceChatInfo getChatCache() {
        return chatInfo;
    }

    public void setChatRole(ConferenceMessageRole role) {
        chatInfo.setChatRole(role);
    }

    public boolean isPanelist() {
        return chatInfo.getChatRole() instanceof ConferenceMessageRole.Panelist;
    }

    public ConferenceSessionInfo getConferenceSessionInfo() {
        return conferenceSessionInfo;
    }

    public void setConferenceSessionInfo(ConferenceSessionInfo info) {
        this.conferenceSessionInfo = info != null ? info : new ConferenceSessionInfo();
    }

    /** Same object as {@link #getConferenceSessionInfo()}. */
    public ConferenceSessionInfo getConferenceInfo() {
        return conferenceSessionInfo;
    }

    /** Same object as {@link #getConferenceSessionInfo()}. */
    public ConferenceSessionInfo getConferenceCache() {
        return conferenceSessionInfo;
    }

    public boolean isWebinar() {
        return conferenceSessionInfo.getConferenceType() instanceof ConferenceType.WEBINAR;
    }

    /** Senders are grouped by role (attendees, panelists) in webinars. */
    public boolean shouldShowRoleGroups() {
        return isWebinar();
    }

    public ConferenceStatus getConferenceStatus() {
        return conferenceStatus;
    }

    public ConferenceMessageRole getLoginRole() {
        return loginRole;
    }

    public void setLoginRole(ConferenceMessageRole role) {
        this.loginRole = role;
    }

    // ---- video / camera ----

    public boolean isVideoMode() {
        return videoMode;
    }

    public boolean getVideoMode() {
        return videoMode;
    }

    public void setVideoMode(boolean videoMode) {
        this.videoMode = videoMode;
    }

    public boolean isVideoModeOn() {
        return videoMode;
    }

    /** Video call that the user has not switched to audio only. */
    public boolean isUserVideoMode() {
        return videoMode && !audioOnlyMode;
    }

    public boolean isAudioOnlyMode() {
        return audioOnlyMode;
    }

    public void setAudioOnlyMode(boolean audioOnlyMode) {
        this.audioOnlyMode = audioOnlyMode;
    }

    /** Audio-only mode imposed by the conference (the user can't leave it). */
    public boolean isAudioOnlyLocked() {
        return audioOnlyLocked;
    }

    public void setAudioOnlyLocked(boolean locked) {
        this.audioOnlyLocked = locked;
    }

    public boolean isCameraEnabled() {
        return cameraEnabled;
    }

    public void setCameraEnabled(boolean enabled) {
        this.cameraEnabled = enabled;
    }

    /** Camera enabled and local video not muted. */
    public boolean isCameraOn() {
        return cameraEnabled && !localVideoMuted;
    }

    public boolean isFrontCameraUsed() {
        return frontCameraUsed;
    }

    public void setFrontCameraUsed(boolean front) {
        this.frontCameraUsed = front;
    }

    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public void setLocalVideoMuted(boolean muted) {
        this.localVideoMuted = muted;
    }

    /** Local video is sent (camera on) in a video call. */
    public boolean isLocalVideoEnabled() {
        return videoMode && isCameraOn();
    }

    /** The local picture is hidden by the user. */
    public boolean isLocalHidden() {
        return localHidden;
    }

    public void setLocalHidden(boolean hidden) {
        this.localHidden = hidden;
    }

    // ---- layout ----

    public boolean isGalleryLayout() {
        return galleryLayout;
    }

    public void setGalleryLayout(boolean gallery) {
        this.galleryLayout = gallery;
    }

    public boolean isMeetingDelayEnabled() {
        return meetingDelayEnabled;
    }

    public void setMeetingDelayEnabled(boolean enabled) {
        this.meetingDelayEnabled = enabled;
    }

    public boolean isMultiScreen() {
        return multiScreen;
    }

    public void setMultiScreen(boolean multiScreen) {
        this.multiScreen = multiScreen;
    }

    public boolean isRemoteLayoutLocked() {
        return remoteLayoutLocked;
    }

    public void setRemoteLayoutLocked(boolean locked) {
        this.remoteLayoutLocked = locked;
    }

    public boolean isRemoteSixLayout() {
        return remoteSixLayout;
    }

    public void setRemoteSixLayout(boolean six) {
        this.remoteSixLayout = six;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public boolean isLandScape() {
        return landscape;
    }

    public boolean isLandSpace() {
        return landscape;
    }

    public boolean isScreenHorizontal() {
        return landscape;
    }

    /** The text shown over the video (a message overlay), if any. */
    public String getMessageOverlay() {
        return messageOverlay;
    }

    public void setMessageOverlay(String text) {
        this.messageOverlay = text;
    }

    public void clearMessageOverlay() {
        messageOverlay = null;
    }

    // ---- content sharing ----

    public boolean isSharing() {
        return sharing;
    }

    public void setSharing(boolean sharing) {
        this.sharing = sharing;
    }

    public boolean isContentActive() {
        return contentActive;
    }

    public void setContentActive(boolean active) {
        this.contentActive = active;
    }

    public boolean isContentShown() {
        return contentShown;
    }

    public void setContentShown(boolean shown) {
        this.contentShown = shown;
    }

    /** While this device shares, the sharing panel's status line is not shown. */
    public boolean shouldHideStatus() {
        return sharing;
    }

    public void resetShareState() {
        sharing = false;
        contentActive = false;
        contentShown = false;
    }

    // ---- whiteboard ----

    /** Drawing on the whiteboard is limited to granted participants. */
    public boolean isDrawLimited() {
        return drawLimited;
    }

    public void setDrawLimited(boolean limited) {
        this.drawLimited = limited;
    }

    public boolean isDrawGranted() {
        return drawGranted;
    }

    public void setDrawGranted(boolean granted) {
        this.drawGranted = granted;
    }

    /** No call is connected (the call is idle): a hidden whiteboard sends no pause frame. */
    public boolean isIdle() {
        return whiteBoardIdle;
    }

    public void setIdle(boolean idle) {
        this.whiteBoardIdle = idle;
    }

    // =============================================================================================
    // Audio routing (memory only)
    // =============================================================================================

    private int speakerMode;
    private boolean bluetoothConnected;
    private boolean bluetoothHeadsetOn;
    private boolean wiredHeadsetPlugged;

    /** The audio route code in use (see AudioModeDialog: 1, 2/3, 4). */
    public int getSpeakerMode() {
        return speakerMode;
    }

    public void setSpeakerMode(int mode) {
        this.speakerMode = mode;
    }

    public int getAudioMode() {
        return speakerMode;
    }

    public boolean isBluetoothConnected() {
        return bluetoothConnected;
    }

    public void setBluetoothConnected(boolean connected) {
        this.bluetoothConnected = connected;
    }

    public boolean isBluetoothOn() {
        return bluetoothHeadsetOn || bluetoothConnected;
    }

    public void setBluetoothHeadsetOn(boolean on) {
        this.bluetoothHeadsetOn = on;
    }

    public boolean getWiredHeadsetPlugged() {
        return wiredHeadsetPlugged;
    }

    public void setWiredHeadsetPlugged(boolean plugged) {
        this.wiredHeadsetPlugged = plugged;
    }

    public void setWiredHeadsetOn(boolean on) {
        this.wiredHeadsetPlugged = on;
    }
}
