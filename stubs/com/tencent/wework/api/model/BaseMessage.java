// Stand-in for the WeWork (WeCom) SDK's message base class (the SDK is not served by any registry).
package com.tencent.wework.api.model;

public abstract class BaseMessage {
}
