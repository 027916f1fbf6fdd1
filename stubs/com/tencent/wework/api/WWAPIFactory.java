// Stand-in for the WeWork (WeCom) SDK's WWAPIFactory (the SDK is not served by any registry): the
// handle it makes answers that the WeWork app is not installed and sends nothing.
package com.tencent.wework.api;

import android.content.Context;
import com.tencent.wework.api.model.BaseMessage;

public final class WWAPIFactory {
    private WWAPIFactory() {}

    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI() {
            @Override public boolean registerApp(String schema) { return false; }
            @Override public boolean isWWAppInstalled() { return false; }
            @Override public boolean sendMessage(BaseMessage message) { return false; }
            @Override public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
                return false; // no WeWork app: no reply will come
            }
        };
    }
}
