package com.gallatra.hjt.sdk;

import com.gallatra.hjt.model.IMLoginParams;

/**
 * The IM SDK commands SdkMessageHandler runs on the IM thread. The method names are the handler's;
 * what EmCoreService means by each code is noted (10005 join group, 10009 rename, 10010 refresh
 * members, 10011 change role).
 */
public interface SdkClient {
    /** 10001: create and set up the IM engine. */
    void init();

    /** 10004: anonymous login to the in-conference chat. */
    void login(IMLoginParams params);

    /** 10005: join the chat group (conversation) with this id. */
    void addSipServer(String groupId);

    /** 10006: leave the current chat group. */
    void removeSipServer();

    /** 10007: log out of the IM server. */
    void logout();

    /** 10008: use TLS (wss) for the IM connection. */
    void enableSecure(boolean enable);

    /** 10009: change the display name shown in the chat. */
    void updateImMqtt(String displayName);

    /** 10010: refresh the member list of the current group. */
    void uninit();

    /** 10011: change the chat role (ConferenceMessageRole.typeId). */
    void muteSpeaker(int role);
}
