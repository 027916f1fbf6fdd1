/*
 * Runs on the looper of the given HandlerThread and turns numeric message codes into calls on an
 * SdkClient, so those calls happen on that thread. The client is held weakly through WeakHandler,
 * so once it has been collected, messages are dropped. Codes that match no case are ignored.
 */
package com.gallatra.hjt.service;

import android.os.HandlerThread;
import android.os.Message;

import com.gallatra.hjt.model.IMLoginParams;
import com.gallatra.hjt.sdk.SdkClient;

import v3.Logger2;

public class SdkMessageHandler extends WeakHandler<SdkClient> {
    public SdkMessageHandler(HandlerThread thread, SdkClient sdkClient) {
        super(thread.getLooper(), sdkClient);
    }

    @Override
    public void dispatchMessage(SdkClient target, Message msg) {
        Logger2.info("Handle SDK message: (msg.what) = " + msg.what);
        switch (msg.what) {
            case 10001:
                target.init();
                break;
            case 10002:
                // Values are read but not used
                String groupId = msg.getData().getString("groupId");
                String content = msg.getData().getString("content");
                break;
            case 10004:
                // A login request whose bundle lacks this parcelable is skipped rather than passed
                // on as null.
                IMLoginParams params = msg.getData().getParcelable("com.gallatra.hjt.Keys.DATA");
                if (params != null) {
                    target.login(params);
                }
                break;
            case 10005:
                // The sender must put a String in obj; any other type throws ClassCastException
                // here on the handler thread.
                String sip = (String) msg.obj;
                target.addSipServer(sip);
                break;
            case 10006:
                target.removeSipServer();
                break;
            case 10007:
                target.logout();
                break;
            case 10008:
                // Only arg1 == 1 turns security on; any other value, including 0, turns it off.
                target.enableSecure(msg.arg1 == 1);
                break;
            case 10009:
                String data = (String) msg.obj;
                // A message whose obj is null is ignored.
                if (data != null) {
                    target.updateImMqtt(data);
                }
                break;
            case 10010:
                target.uninit();
                break;
            case 10011:
                // arg1 is passed through unchanged, so its meaning is set by the client.
                target.muteSpeaker(msg.arg1);
                break;
        }
    }
}
