/*
 * Extension functions on EvSdkManagerImpl turn SDK content and whiteboard callbacks into app
 * events. Each one launches a coroutine on a shared IO scope and posts to a FlowBus channel,
 * obtained through withStick, that is keyed by the event class's name. processWhiteBroadToFlow
 * also notifies EventBus and clears the cached content-active flag before any FlowBus post.
 */
package com.gallatra.hjt.sdk

import org.greenrobot.eventbus.EventBus
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.event.ContentEvent
import com.gallatra.hjt.event.LogoutEvent
import com.gallatra.hjt.flowbus.FlowBus
import com.gallatra.hjt.ktx.AppCoroutine
import com.gallatra.hjt.service.SharedState
import com.gallatra.hjt.whiteboard.event.WbType
import com.gallatra.hjt.whiteboard.event.WhiteBoardEvent
import com.gallatra.hjt.whiteboard.event.WhiteBoardSupport
import ev.common.EVCommon
import kotlinx.coroutines.launch

/**
 * Every function below launches its FlowBus post on this scope rather than posting inline.
 */
private val ioScope = AppCoroutine.hjtIO

fun EvSdkManagerImpl.processWhiteBroadToFlow(info: EVCommon.ContentInfo) {
    val type = info.mode
    val enabled = info.enabled
    val direction = info.dir

    // Only upload (sending) and download (receiving) streams are handled
    val isSending = when {
        // Any other direction returns before anything is posted, including the EventBus
        // notifications below.
        direction == EVCommon.StreamDir.Upload -> true
        direction == EVCommon.StreamDir.Download -> false
        else -> return
    }
    val whiteBoardEvent = WbType.getFromValue(type.value())
    // A declined call only posts NOPERMISSION; any other status marks content inactive and posts
    // ContentEvent(false), whatever enabled is.
    if (info.status == EVCommon.EvCallStatus.Declined) {
        EventBus.getDefault().post(SharedState.NOPERMISSION)
    } else {
        CacheManager.getInstance().setContentActive(false)
        EventBus.getDefault().post(ContentEvent(false))
    }

    // Only interactive mode reaches FlowBus, with the declined flag passed as the fourth argument.
    if (whiteBoardEvent.value == WbType.INTERACTIVE.value) {
        ioScope.launch {
            FlowBus
                .withStick<WhiteBoardEvent>(WhiteBoardEvent::class.java.name)
                .post(
                    WhiteBoardEvent(whiteBoardEvent, enabled, isSending, info.status == EVCommon.EvCallStatus.Declined),
                )
        }
    }
}

/**
 * Maps each supported mode to a WbType in the same order, posts the result asynchronously and also
 * returns it; an empty supportedMode yields an empty list.
 */
fun EvSdkManagerImpl.processSupportWhiteBoardToFlow(info: EVCommon.ContentInfo): WhiteBoardSupport {
    val modes = info.supportedMode
    var list = mutableListOf<WbType>()
    if (modes.isNotEmpty()) {
        for (mode in modes) {
            list.add(WbType.getFromValue(mode.value()))
        }
    }
    var event = WhiteBoardSupport(list)
    ioScope.launch {
        FlowBus
            .withStick<WhiteBoardSupport>(WhiteBoardSupport::class.java.name)
            .post(event)
    }
    return event
}

fun EvSdkManagerImpl.processContentToFlow(info: EVCommon.ContentInfo) {
    // Only Content streams post, always as interactive, disabled and not sending, with the
    // declined flag taken from status.
    if (info.type == EVCommon.StreamType.Content) {
        ioScope.launch {
            FlowBus
                .withStick<WhiteBoardEvent>(WhiteBoardEvent::class.java.name)
                .post(
                    WhiteBoardEvent(WbType.INTERACTIVE, false, false, info.status == EVCommon.EvCallStatus.Declined),
                )
        }
    }
}

/**
 * 退出event Flow
 */
fun EvSdkManagerImpl.processLogoutEvent(event: LogoutEvent){
    // Forwards the given event unchanged.
    ioScope.launch {
        FlowBus
            .withStick<LogoutEvent>(LogoutEvent::class.java.name)
            .post(
                event,
            )
    }
}

fun EvSdkManagerImpl.processCloseWb(){
    // Posts the same disabled interactive event as processContentToFlow, but leaves the fourth
    // constructor argument at its default.
    ioScope.launch {
        FlowBus
            .withStick<WhiteBoardEvent>(WhiteBoardEvent::class.java.name)
            .post(
                WhiteBoardEvent(WbType.INTERACTIVE, false, false),
            )
    }
}
