/*
 * Declares callbacks for initialization, login, logout, token, error and call-state events; every
 * method has an empty default body, so implementers override only the events they need.
 */
package com.gallatra.hjt.mfw

/**
 *  des:MFW接口的回调
 */
interface IMFWCallBack {

    fun onInitialize(code: Int, msg: String) {}

    fun onLogin(code: Int, msg: String) {}

    fun onLogout(code: Int, msg: String) {}

    /**
     * MFW通知提供的token
     */
    fun onToken(token: String) {}

    fun onError(code: Int, msg: String) {}

    fun onCallStateConnecting(confNumber: String) {}

    fun onCallStateConnected(confNumber: String) {}

    fun onCallStateAuthorization(confNumber: String) {}

    fun onnCallStatePeerConnected() {}

    fun onCallStateHold() {}

    fun onCallStateIdle(code: Int, endReason: String) {}

}
