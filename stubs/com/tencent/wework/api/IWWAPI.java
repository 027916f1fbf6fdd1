// Stand-in for the WeWork (WeCom) SDK's IWWAPI (the SDK is not served by any registry): only what the
// app calls. This build has no WeWork link, so it reports the WeWork app as not installed.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

/** The app's handle to the WeWork app. */
public interface IWWAPI {
    /** Registers the app's URL schema for replies; false when WeWork can't be reached. */
    boolean registerApp(String schema);

    boolean isWWAppInstalled();

    /** Sends a message to WeWork; false when it could not be sent. */
    boolean sendMessage(BaseMessage message);

    /** Sends a message; the handler gets WeWork's reply, if one ever comes. */
    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);
}
