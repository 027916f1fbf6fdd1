/*
 * Forwards pause and destroy events from an observed lifecycle to Dart as onPause and onDestroy
 * calls. They go over a channel named hjt/android/lifecycle that is built from the engine, while
 * onCreate and onResume are sent by registerFlutterChannel instead.
 */
package com.gallatra.hjt.flutterext

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import io.flutter.embedding.engine.a_2
import io.flutter.plugin.common.i_2

@StabilityInferred(parameters = 0)
class FlutterLifecycleObserver(engine: a_2) : LifecycleEventObserver {
    // Method channel that forwards Android lifecycle events to Dart
    val channel: i_2 = i_2(
        engine.k().f(),
        "hjt/android/lifecycle"
    )
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other event is ignored here, because create and resume are delivered by the
        // coroutines in registerFlutterChannel.
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                channel.d(
                    "onPause",
                    null,
                    MyFlutterActivity.MethodCallBack("onPause")
                )
            }

            Lifecycle.Event.ON_DESTROY -> {
                channel.d(
                    "onDestroy",
                    null,
                    MyFlutterActivity.MethodCallBack("onDestroy")
                )
            }
            else -> {}
        }
    }
}
