// Stand-in for the proprietary video-conferencing SDK (ev.common.EVCommon): the nested value types
// and enums the app and its SDK layer use. Plain data holders; the work is done by EVEngine.
package ev.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the SDK's value types as nested enums and mutable holders whose fields start at set
 * defaults, such as empty strings, NOT_SET diagnosis items and a password policy of 8 to 32
 * characters needing a digit and a letter. The two enums that carry numbers turn a number back
 * into a constant by scanning values(), and a number with no constant falls back to a default:
 * EVWhiteBoardMode.fromInt gives Unknown and StreamType.fromInt gives Video. For example,
 * EVWhiteBoardMode.fromInt(3) is Unknown, because 3 lies between Interactive(2) and Comment(4).
 * The toString methods of EVConferenceInfo and EVPasswordPolicy print only some of their fields.
 */
public class EVCommon {

    public enum EVWhiteBoardMode {
        Unknown(-1), Content(0), Acs(1), Interactive(2), Comment(4);
        private final int v;
        EVWhiteBoardMode(int v) { this.v = v; }
        public int value() { return v; }
        public static EVWhiteBoardMode fromInt(int v) {
            for (EVWhiteBoardMode m : values()) if (m.v == v) return m;
            return Unknown;
        }
    }

    public enum StreamType {
        Audio(0), Video(1), Content(2), WhiteBoard(3), Fecc(4), Bfcp(5), VideoPreviewFaceRecogniazer(6), ContentAudio(7);
        private final int v;
        StreamType(int v) { this.v = v; }
        public int value() { return v; }
        public static StreamType fromInt(int v) {
            for (StreamType t : values()) if (t.v == v) return t;
            return Video;
        }
    }

    public enum StreamDir { Upload, Download, Unknown }

    public enum EvCallStatus { Ok, Declined, Failed }

    public enum WindowType { RemoteVideoWindow, LocalVideoWindow, LocalVideoPreviewWindow, ContentWindow }

    public enum EvEncryptType { AES, SHA1 }

    public enum EvRegisterState { Idle, Registering, Succeed, Failed }

    public enum EVConferenceType { NORMAL, WEBINAR }

    public enum PasswordValidationResult { PASS_CHECK, TOO_SHORT, TOO_LONG, NO_DIGIT, NO_LETTER }

    /** Result of one diagnosis item; the app compares its toString() with these names. */
    public enum EVDiagResult { OK, INVALID, NOT_SET, UNREACHABLE }

    /** Error categories of EVError (same words as the app's ErrorType tags). */
    public enum EVErrorType { Unknown, Server, Call, Locate, Sdk }

    /** Call progress reported through EVEngine.EventListener.onCallStateChanged. */
    /**
     * OnHold: held in the conference's waiting room until the host admits the caller. Incoming: a
     * point-to-point call from another account rings here (CallInfo.number names the caller).
     */
    public enum EvCallState { Connecting, Authorization, Connected, Ended, OnHold, Incoming }

    public static class ContentInfo {
        public EVWhiteBoardMode mode = EVWhiteBoardMode.Content;
        public boolean enabled;
        public StreamDir dir = StreamDir.Unknown;
        public EvCallStatus status = EvCallStatus.Ok;
        public List<EVWhiteBoardMode> supportedMode = new ArrayList<>();
        public StreamType type = StreamType.Content;
    }

    public static class EVConferenceInfo {
        public String confName, joinLink, numericId, confPassword, allowToShareConfInfo, confTime,
                softEndpointJoinUrl, softEndpointJoinUrlForPanelist, hardEndpointJoinUrl,
                h323EndpointJoinUrls, sipEndpointJoinUrls, webJoinUrls, confId, remark;

        @Override
        public String toString() {
            return "EVConferenceInfo{confName=" + confName + ", numericId=" + numericId + ", confId=" + confId + "}";
        }
    }

    public static class EVConferenceSharingItem {
        public String title = "";
        public String content = "";
        public boolean visible;

        public EVConferenceSharingItem() { }

        public EVConferenceSharingItem(String title, String content, boolean visible) {
            this.title = title;
            this.content = content;
            this.visible = visible;
        }

        @Override
        public String toString() { return title + ":" + content + (visible ? "" : "(hidden)"); }
    }

    public static class EVLiveStreamSharingItem extends EVConferenceSharingItem {
        public String password = "";
    }

    public static class EVHardEndpointJoinUrl {
        public EVConferenceSharingItem svcEndpointJoinUrl = new EVConferenceSharingItem();
        public EVConferenceSharingItem h323EndpointJoinUrl = new EVConferenceSharingItem();
        public EVConferenceSharingItem sipEndpointJoinUrl = new EVConferenceSharingItem();
    }

    public static class EVConferenceSharingInfo {
        public EVConferenceSharingItem confName = new EVConferenceSharingItem();
        public EVConferenceSharingItem confTime = new EVConferenceSharingItem();
        public EVConferenceSharingItem numericId = new EVConferenceSharingItem();
        public EVConferenceSharingItem confPassword = new EVConferenceSharingItem();
        public EVConferenceSharingItem appJoinUrl = new EVConferenceSharingItem();
        public EVConferenceSharingItem webJoinUrl = new EVConferenceSharingItem();
        public EVLiveStreamSharingItem liveStream = new EVLiveStreamSharingItem();
        public String description = "";
        public EVConferenceType confType = EVConferenceType.NORMAL;
        public EVHardEndpointJoinUrl hardEndpointJoinUrl = new EVHardEndpointJoinUrl();

        @Override
        public String toString() {
            return "EVConferenceSharingInfo{confName=" + confName + ", numericId=" + numericId
                    + ", confTime=" + confTime + ", appJoinUrl=" + appJoinUrl + ", confType=" + confType + "}";
        }
    }

    public static class EVPasswordPolicy {
        public int minLength = 8;
        public int maxLength = 32;
        public boolean requireDigit = true;
        public boolean requireLetter = true;
        public int daysBeforePasswordExpiration = -1;

        @Override
        public String toString() {
            return "EVPasswordPolicy{minLength=" + minLength + ", maxLength=" + maxLength + ", requireDigit="
                    + requireDigit + ", requireLetter=" + requireLetter + "}";
        }
    }

    public static class EVDiagItem {
        public String value = "";
        public EVDiagResult result = EVDiagResult.NOT_SET;

        public EVDiagItem() { }

        public EVDiagItem(String value, EVDiagResult result) {
            this.value = value;
            this.result = result;
        }
    }

    public static class EVDiagStreamEnd {
        public String addr = "";
        public EVDiagItem lossrate = new EVDiagItem();
        public EVDiagItem reachable = new EVDiagItem();
        public EVDiagItem jitter = new EVDiagItem();
    }

    public static class EVDiagStream {
        public EVDiagStreamEnd local = new EVDiagStreamEnd();
        public EVDiagStreamEnd remote = new EVDiagStreamEnd();
        public EVDiagItem delay = new EVDiagItem();
    }

    public static class EVDiagCallEnd {
        public EVDiagItem recvbd = new EVDiagItem();
    }

    public static class EVDiagCall {
        public EVDiagItem state = new EVDiagItem();
        public String duration = "";
        public EVDiagCallEnd local = new EVDiagCallEnd();
        public EVDiagCallEnd remote = new EVDiagCallEnd();
        public EVDiagStream audio = new EVDiagStream();
        public EVDiagStream video = new EVDiagStream();
        public EVDiagStream content = new EVDiagStream();
    }

    public static class EVDiag {
        public EVDiagItem login = new EVDiagItem();
        public EVDiagItem svcRegistration = new EVDiagItem();
        public EVDiagCall call = new EVDiagCall();
    }

    /** Account data delivered with onLoginSucceed. */
    public static class UserInfo {
        public String username = "", displayName = "", userId = "", deviceId = "", cellphone = "",
                email = "", org = "", dept = "", telephone = "", token = "", customizedH5UrlPrefix = "";
        /** The server keeps this account's password, so the account may change it. */
        public boolean passwordChangeable;
        /** The conference server's version. */
        public String doradoVersion = "";
    }

    public static class EVError {
        public EVErrorType type;
        public int code;
        public String msg;
        /** Name of the request that failed (e.g. "login", "makeCall"). */
        public String action;
        public boolean anonymous;
        /** Detail for the caller: for a two-factor request (1127) the cellphone the code goes to. */
        public String arg = "";

        public EVError(EVErrorType type, int code, String msg, String action) {
            this.type = type;
            this.code = code;
            this.msg = msg;
            this.action = action;
        }

        @Override
        public String toString() { return "EVError{" + type + ", code=" + code + ", msg=" + msg + ", action=" + action + "}"; }
    }

    /** One call-state report. */
    public static class CallInfo {
        public EvCallState state;
        public String number = "";
        /** Peer (conference) display name. */
        public String peerName = "";
        public boolean isP2p;
        public boolean isAnswer;
        public int errorCode;
        public String endReason = "";

        @Override
        public String toString() {
            return "CallInfo{" + state + ", number=" + number + ", peer=" + peerName + ", code=" + errorCode + ", reason=" + endReason + "}";
        }
    }

    public static class ServerItem {
        public String address;
        public int port;

        public ServerItem(String address, int port) {
            this.address = address;
            this.port = port;
        }
    }

    public static class LayoutPageInfo {
        public int currentPage = 1, pagesNumber = 1, prevPageNumber = 0, nextPageNumber = 0;
    }
}
