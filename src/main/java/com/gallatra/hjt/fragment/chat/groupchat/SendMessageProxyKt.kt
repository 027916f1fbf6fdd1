/*
 * Chooses how a chat message is sent from its sender type. Each of the three lazily built proxies
 * logs, then either calls the app service's sendMessage or sendMessageToAllPanelists, or sends
 * nothing.
 */
package com.gallatra.hjt.fragment.chat.groupchat

import com.gallatra.hjt.fragment.chat.groupchat.utils.SenderType
import com.gallatra.hjt.sdkfw.EVSDK
import v3.Logger2

//发送文本消息
private val sendTxtMsg by lazy {
    SendMessageProxy { id, content ->
        Logger2.log("Send message sendMessage TXT ")
        // The SDK instance is fetched on each send, not when the proxy is built.
        EVSDK.getInstance().appService.sendMessage(id, content)
    }
}

//发送消息给所有嘉宾
private val sendSxtMsg by lazy {
    SendMessageProxy { id, content ->
        Logger2.log("Send message sendMessage SXT ToAllPanelists ")
        EVSDK.getInstance().appService.sendMessageToAllPanelists(id, content)
    }
}

//不发送消息
private val sendNoneMsg by lazy {
    // Returns an empty string without calling the SDK.
    SendMessageProxy { _, _ ->
        Logger2.log("Send message for none")
        ""
    }
}

/**
 * Any sender type other than ALL_PANELIST and NONE falls to the plain text send.
 */
fun getSendMsgMethod(senderType: SenderType): SendMessageProxy = when (senderType) {
    SenderType.ALL_PANELIST -> sendSxtMsg
    SenderType.NONE -> sendNoneMsg
    else -> sendTxtMsg
}
