/*
 * Runs a callback once, on the first matching lifecycle event, then removes its own observer.
 */
package com.gallatra.hjt.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 简单的生命周期扩展
 * @param targetEvent Lifecycle.Event
 * @param block Runnable 回调
 */
fun LifecycleOwner.doOnceInLifeCycle(targetEvent: Lifecycle.Event, block: Runnable) {
    // Nullable var so the lambda can refer to the observer it belongs to.
    var observer: LifecycleEventObserver? = null
    observer = LifecycleEventObserver { _, event ->
        if (event == targetEvent) {
            block.run()
            observer?.let { lifecycle.removeObserver(it) }
        }
    }
    // The registry replays up events to the current state, so ON_CREATE on a resumed owner fires
    // during this call.
    lifecycle.addObserver(observer)
}
