// Stand-in for the WeWork (WeCom) SDK's web-link message (the SDK is not served by any registry):
// only the fields the app sets.
package com.tencent.wework.api.model;

public class WWMediaLink extends BaseMessage {
    public String webpageUrl;
    public String title;
    public String description;
    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
}
