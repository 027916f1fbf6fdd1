/*
 * Turns each queued Message into one call on the video SDK manager by switching on msg.what. The
 * payload comes from the Message's Bundle (parcelables and strings under fixed keys), from arg1
 * (flags and small ints), from arg2, or from obj (strings, lists, integers). Every case runs on
 * the one looper thread, so commands run in the order they were queued and never overlap. The
 * statistics command reschedules itself, and the two call-ending commands cancel it first.
 */
package com.gallatra.hjt.service;

import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;

import com.gallatra.hjt.model.LoginMobileParams;
import com.gallatra.hjt.model.LoginParams;
import com.gallatra.hjt.sdk.EvSdkManager;
import com.gallatra.hjt.sdk.MakeCallParam;

import java.util.List;

import v3.Logger2;

/**
 * Runs the video SDK commands that EvCoreService queues, one at a time on the SDK thread. The
 * codes and payloads are the ones EvCoreService sends (arg1 = 1 means true).
 */
public class SdkHandler extends WeakHandler<EvSdkManager> {
    /**
     * Senders must put their parcelable payload under these same keys; a missing key yields null.
     */
    private static final String KEY_DATA = "com.gallatra.hjt.Keys.DATA";
    private static final String KEY_MOBILE = "com.gallatra.hjt.Keys.DATA.MOBILE";
    private static final String KEY_MOBILE_SESSION = "com.gallatra.hjt.Keys.DATA.MOBILE_SESSION";
    /** Period of the call statistics loop (10023). */
    private static final long STATS_PERIOD_MS = 1000;

    /**
     * The thread must already be started, because HandlerThread.getLooper returns null for a
     * thread that is not.
     */
    public SdkHandler(HandlerThread thread, EvSdkManager manager) {
        super(thread.getLooper(), manager);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void dispatchMessage(EvSdkManager sdk, Message msg) {
        Logger2.info("Handle video SDK message: " + msg.what);
        // getData creates an empty Bundle when none was set, so the lookups below return null or 0
        // rather than failing.
        Bundle data = msg.getData();
        // Any arg1 other than 1, including the default 0, reads as false.
        boolean flag = msg.arg1 == 1;
        // A ClassCastException from an obj of the wrong type, such as a non-String for 20014, is
        // caught below like any other RuntimeException.
        try {
            switch (msg.what) {
                case 10001: sdk.init(); break;
                // A missing login payload makes this a no-op instead of a login with null.
                case 20001: {
                    LoginParams params = data.getParcelable(KEY_DATA);
                    if (params != null) sdk.login(params);
                    break;
                }
                case 20002: sdk.logout(); break;
                case 20004: break; // login retry marker; only ever removed from the queue
                case 20005: sdk.anonymousCall(); break;
                case 20012: sdk.loginWithPhone((LoginMobileParams) data.getParcelable(KEY_MOBILE)); break;
                case 20013: sdk.loginWithSession((LoginMobileParams) data.getParcelable(KEY_MOBILE_SESSION)); break;
                case 20014: sdk.loginWithWeChat((String) msg.obj); break;
                case 2022: sdk.requestTwoFactorAuthCode(data.getString("verification_type"), data.getInt("index")); break;
                case 2023: sdk.loginWithTwoFactorAuthCode(data.getString("authorization_code"),
                        data.getString("verification_type"), data.getInt("index")); break;
                // Conference call (10011), P2P call (10030) and answer (10010) all take a
                // MakeCallParam under KEY_DATA and are skipped when it is missing.
                case 10011: {
                    MakeCallParam p = data.getParcelable(KEY_DATA);
                    if (p != null) sdk.makeCall(p);
                    break;
                }
                case 10030: {
                    MakeCallParam p = data.getParcelable(KEY_DATA);
                    if (p != null) sdk.p2pMakeCall(p);
                    break;
                }
                case 10010: {
                    MakeCallParam p = data.getParcelable(KEY_DATA);
                    if (p != null) sdk.answerCall(p);
                    break;
                }
                // Drops any pending statistics tick before ending the call, so this thread takes
                // no sample after hangup.
                case 10012: removeMessages(10023); sdk.callEnd(); break;
                case 10031: sdk.declineIncomingCall((String) msg.obj); break;
                case 10035: removeMessages(10023); sdk.terminateMeeting(); break;
                case 10020: sdk.muteMic(flag); break;
                case 10024: sdk.enableCamera(flag); break;
                case 10028: sdk.enableSpeaker(flag); break;
                case 10021: sdk.switchCamera(); break;
                // Here arg1 is passed through as an int, not read as a flag.
                case 10002: sdk.setCameraDirection(msg.arg1); break;
                case 20029: sdk.mirrorLocal(flag); break;
                case 10034: sdk.setDirection(flag); break;
                case 10022: sdk.setLayoutMode(msg.arg1); break;
                case 10013: sdk.reloadHardware(); break;
                case 10029: sdk.setHardwareDecoding(flag); break;
                case 10037: sdk.setMaxRecvVideo(flag); break;
                case 10027: sdk.phoneStateChange(flag); break;
                case 10046: sdk.audioInterruption(flag); break;
                case 10040: sdk.setCallWith1080p(flag); break;
                case 10041: sdk.enableHighFPS(flag); break;
                case 10042: sdk.setNoiseSuppressionLevel(msg.arg1); break;
                case 20033: sdk.enableHowlingSuppression(flag); break;
                case 20025: sdk.enableContentAudio(flag); break;
                case 10033: sdk.stopShare(); break;
                // Self-repeating sample: one 10023 takes a sample now and then about every
                // STATS_PERIOD_MS, e.g. near 0, 1000 and 2000 ms. If postMediaStatistics throws,
                // control jumps to the catch, the next tick is never posted, and the loop ends.
                case 10023:
                    sdk.postMediaStatistics();
                    // keeps sampling until stopMediaStaticsLoop removes the pending message
                    sendEmptyMessageDelayed(10023, STATS_PERIOD_MS);
                    break;
                case 20031: sdk.repaintVideo(); break;
                case 20011: sdk.networkQuality(); break;
                case 200010: sdk.requestUserInfo(); break;
                case 20006: sdk.uploadAvatar((String) msg.obj); break;
                case 20007: sdk.userRename((String) msg.obj); break;
                case 10026: sdk.updateUserImage((String) msg.obj); break;
                case 20008: sdk.updatePassword(data.getString("oldPwd"), data.getString("newPwd")); break;
                case 10032: sdk.setConfDisplayName((String) msg.obj); break;
                case 10036: sdk.setImUserId((String) msg.obj); break;
                case 20003: sdk.requestHandUp(); break;
                case 20032: sdk.requestConferenceHost(flag); break;
                case 20028: sdk.enableVirtualBackground((String) msg.obj); break;
                case 20030: sdk.setLocate(flag); break;
                // obj must be an Integer; anything else, null included, sends 0.
                case 20026: sdk.setNetworkType(msg.obj instanceof Integer ? (Integer) msg.obj : 0); break;
                case 20027: sdk.extendConference(msg.obj instanceof Integer ? (Integer) msg.obj : 0); break;
                case 20041: sdk.setConferenceSecurity((String) msg.obj, msg.arg1 == 1); break;
                case 10043: sdk.setInConfChatOptions(msg.arg1, msg.arg2); break;
                case 10044: sdk.attendanceCheckIn((String) msg.obj); break;
                case 10045: sdk.makeRandomCall(data.getString("random_number"), data.getString("conference_title")); break;
                // The unchecked List cast is why the method suppresses warnings; an obj that is
                // not a List throws here and is caught below.
                case 10038: sdk.feedback((List<String>) msg.obj, data.getString("contact"), data.getString("description")); break;
                case 20015: sdk.nettoolInit(data.getString("nettool_server"), data.getString("nettool_port")); break;
                case 20016: sdk.nettoolStart(); break;
                case 20017: sdk.nettoolSetServer(data.getString("nettool_start_server"), data.getString("nettool_start_port")); break;
                case 20018: sdk.nettoolStop(); break;
                case 20019: sdk.nettoolSetDiskDir(data.getString("nettool_path")); break;
                case 20020: sdk.nettoolUninit(); break;
                case 20021: sdk.nettoolSetLogPath(data.getString("nettool_log_path")); break;
                // Unknown codes are logged and dropped; nothing is sent back to the sender.
                default:
                    Logger2.warn("Unknown video SDK message: " + msg.what);
                    break;
            }
        } catch (RuntimeException e) {
            // one failing command must not stop the SDK thread
            Logger2.error("Video SDK message " + msg.what + " failed: " + e);
        }
    }
}
