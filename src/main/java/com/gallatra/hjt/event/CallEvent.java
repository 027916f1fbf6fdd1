package com.gallatra.hjt.event;

import androidx.annotation.NonNull;

import com.gallatra.hjt.constant.enumtype.CallState;
import com.gallatra.hjt.sdk.Peer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Call state posted on the EventBus by EvSdkManagerImpl for every state the video SDK reports.
 * code and endReason are set for IDLE (call ended) and AUTHORIZATION (0 = password needed, other =
 * wrong password); number is the dialled number, peer the far end once known.
 */
public class CallEvent {
    /** Call ended normally (local hang-up). */
    public static final int END_NORMAL = 0;
    /** The conference was ended by its host. */
    public static final int END_TERMINATED_BY_HOST = 2031;
    /** This participant was removed by the host. */
    public static final int END_REMOVED_BY_HOST = 2032;
    /** The conference reached its end time. */
    public static final int END_CONFERENCE_EXPIRED = 2033;

    /** End codes for which the screens show the "meeting has ended" dialog instead of a toast. */
    public static final List<Integer> dialogCodes = Collections.unmodifiableList(
            Arrays.asList(END_TERMINATED_BY_HOST, END_REMOVED_BY_HOST, END_CONFERENCE_EXPIRED));

    private final CallState callState;
    private String number;
    private Peer peer;
    private int code;
    private String endReason;
    private boolean answerCall;

    public CallEvent(CallState callState) {
        this.callState = callState;
    }

    public CallEvent(CallState callState, String number, Peer peer, int code, String endReason, boolean answerCall) {
        this.callState = callState;
        this.number = number;
        this.peer = peer;
        this.code = code;
        this.endReason = endReason;
        this.answerCall = answerCall;
    }

    public CallState getCallState() { return callState; }
    public String getNumber() { return number; }
    public Peer getPeer() { return peer; }
    public int getCode() { return code; }
    public String getEndReason() { return endReason; }
    /** True when the call was answered here (incoming), false for calls placed here. */
    public boolean isAnswerCall() { return answerCall; }

    @NonNull
    @Override
    public String toString() {
        return "CallEvent{callState=" + callState + ", number=" + number + ", peer=" + peer + ", code=" + code
                + ", endReason=" + endReason + ", answerCall=" + answerCall + "}";
    }
}
