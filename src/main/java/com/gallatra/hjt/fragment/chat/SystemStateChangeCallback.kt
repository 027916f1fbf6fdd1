/*
 * Callback for passing each received chat message, which may be null, to listeners.
 */
package com.gallatra.hjt.fragment.chat

interface SystemStateChangeCallback {
    fun onMessageReceiveData(messageBody: NewMessageEvent?)
}
