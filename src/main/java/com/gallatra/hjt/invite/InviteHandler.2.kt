/*
 * Checks login preconditions and forwards invites to login: hasLoginAccount and canAutoLogin each
 * log their Boolean result before returning it, and emitStickEventToLogin posts an
 * InviteLoginEvent through FlowBus from a coroutine on inviteHandlerScope, so it returns without
 * waiting for the post.
 */
package com.gallatra.hjt.invite

import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.flowbus.FlowBus
import com.gallatra.hjt.ktx.AppCoroutine
import com.gallatra.hjt.login.LoginSettings
import java.net.URLDecoder
import kotlinx.coroutines.launch
import v3.Logger2

private val inviteHandlerScope = AppCoroutine.hjtIO

fun hasLoginAccount(): Boolean {
    return (CacheManager.instance().loginAccount() != null).apply {
        Logger2.log("Has LoginAccount ? [$this]")
    }
}

fun canAutoLogin(): Boolean {
    return (!LoginSettings.instance().isCannotAutoLogin).apply {
        Logger2.log("Can autoLogin ? [$this]")
    }
}

/**
 * Null gives an empty string; malformed percent escapes make URLDecoder throw
 * IllegalArgumentException.
 */
fun decodeDisplayName(disName: String?): String =
    if (disName != null) URLDecoder.decode(disName, "UTF-8") else ""

fun emitStickEventToLogin(handlerInfo: InviteHandlerInfo, type: InviteLoginType) {
    inviteHandlerScope.launch {
        FlowBus.withStick<InviteLoginEvent>(InviteLoginEvent::class.java.name).post(
            InviteLoginEvent(
                handlerInfo,
                type
            )
        )
    }
}
