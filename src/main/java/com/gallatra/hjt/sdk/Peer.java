package com.gallatra.hjt.sdk;

import androidx.annotation.NonNull;

/**
 * The far end of the current call (a conference or, for P2P calls, another user), as the video SDK
 * reported it. Cached in CacheManager while the call lasts.
 */
public class Peer {
    public int callId;
    /** Who placed the call (caller name) for incoming calls; empty for calls placed here. */
    public String from;
    public String number;
    public String name;
    public String imageUrl;
    /** 1 = video call, 2 = audio-only call. */
    public int callType;
    public boolean audioOnly;
    public String password;
    public boolean answer;
    private final boolean p2p;

    public Peer(int callId, String from, String number, String name, String imageUrl, int callType,
                boolean audioOnly, String password, boolean answer, boolean p2p) {
        this.callId = callId;
        this.from = from;
        this.number = number;
        this.name = name;
        this.imageUrl = imageUrl;
        this.callType = callType;
        this.audioOnly = audioOnly;
        this.password = password;
        this.answer = answer;
        this.p2p = p2p;
    }

    public boolean isP2P() {
        return p2p;
    }

    @NonNull
    @Override
    public String toString() {
        return "Peer{number=" + number + ", name=" + name + ", from=" + from + ", p2p=" + p2p + "}";
    }
}
