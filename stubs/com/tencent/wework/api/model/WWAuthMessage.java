// Stand-in for the WeWork (WeCom) SDK's sign-in messages (the SDK is not served by any registry):
// only the fields the app sets.
package com.tencent.wework.api.model;

public final class WWAuthMessage {
    private WWAuthMessage() {}

    /** A sign-in request to WeWork. */
    public static class Req extends BaseMessage {
        public String sch;
        public String appId;
        public String agentId;
        public String state;
    }

    /** WeWork's reply to a sign-in request. */
    public static class Resp extends BaseMessage {
    }
}
