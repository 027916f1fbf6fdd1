package com.gallatra.hjt.cache;

import android.text.TextUtils;

import com.gallatra.hjt.fragment.chat.groupchat.utils.SenderInfo;

/**
 * State of the conference's group chat: IM server, the chat group (also the conversation id) and
 * the chosen recipient ("sender" in the chat screens). Memory only; {@link #clear()} when the
 * conference ends.
 */
public class GroupChatCache {

    private static final GroupChatCache INSTANCE = new GroupChatCache();

    public static GroupChatCache getInstance() {
        return INSTANCE;
    }

    private String imServer;
    /** Empty while no chat group is known (the barrage key of the call screen names it at once). */
    private String groupId = "";
    private SenderInfo currentSender;

    private GroupChatCache() {
    }

    public synchronized String getImServer() {
        return imServer;
    }

    public synchronized void setImServer(String imServer) {
        this.imServer = imServer;
    }

    public synchronized String getGroupId() {
        return groupId;
    }

    public synchronized void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /** The conversation of the group chat has the group's id. */
    public synchronized String getConversationId() {
        return groupId;
    }

    public synchronized String getCurrentChatGroupId() {
        return groupId;
    }

    /** Group chat is on once a chat group is known. */
    public synchronized boolean isEnabled() {
        return !TextUtils.isEmpty(groupId);
    }

    /** A group to send to and a chosen recipient. */
    public synchronized boolean canSend() {
        return isEnabled() && currentSender != null;
    }

    /** The chosen recipient; an empty one while none is chosen. */
    public synchronized SenderInfo getCurrentSender() {
        return currentSender != null ? currentSender : new SenderInfo();
    }

    public synchronized void setCurrentSender(SenderInfo sender) {
        this.currentSender = sender;
    }

    /** The chosen recipient, or null. */
    public synchronized SenderInfo getSenderInfo() {
        return currentSender;
    }

    public synchronized void setSenderInfo(SenderInfo sender) {
        this.currentSender = sender;
    }

    /** The recipient selected in the member list, or null; same as {@link #getSenderInfo()}. */
    public synchronized SenderInfo getSelectSender() {
        return currentSender;
    }

    public synchronized void setSelectSender(SenderInfo sender) {
        this.currentSender = sender;
    }

    public synchronized void clear() {
        imServer = null;
        groupId = "";
        currentSender = null;
    }
}
