// Stand-in for the WeWork (WeCom) SDK's reply callback (the SDK is not served by any registry).
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {
    void handleResp(BaseMessage resp);
}
