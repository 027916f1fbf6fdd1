/*
 * Subscribes to sticky WhiteBoardEvent posts on FlowBus, keyed by the event class name, and
 * forwards each one to onWhiteBroadEventUpdate.
 */
package com.gallatra.hjt.whiteboard

import com.gallatra.hjt.flowbus.FlowBus
import com.gallatra.hjt.whiteboard.event.WhiteBoardEvent

suspend fun WhiteBoardControl.registerWhiteBoardEventListener() {
    FlowBus.withStick<WhiteBoardEvent>(WhiteBoardEvent::class.java.name).register(context) {
        onWhiteBroadEventUpdate(it)
        // Removes the sticky entry under the same key after each event is handled.
        FlowBus.withStick<WhiteBoardEvent>(WhiteBoardEvent::class.java.name).removeStick()
    }
}
