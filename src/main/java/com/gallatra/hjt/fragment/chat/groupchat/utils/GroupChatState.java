/*
 * Names the group chat states: member update, registration result and update request.
 */
package com.gallatra.hjt.fragment.chat.groupchat.utils;

public enum GroupChatState {
    ON_MEMBER_UPDATE_SUCCESSED,
    REGISTER_SUCCESSED,
    REGISTER_FAIL,
    REQUEST_UPDATE,
}
