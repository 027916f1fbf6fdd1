/*
 * Builds an engine from the HjtApp engine group for the given activity and Dart entrypoint. Call
 * attach after construction to register the lifecycle channel on the activity, and detach to
 * unregister it before calling g on the engine.
 */
package com.gallatra.hjt.flutterext

import com.gallatra.hjt.HjtApp
import com.gallatra.hjt.getEngineGroup

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.a_2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class EngineBindings(
    val activity: FlutterActivity,
    val delegate: EngineBindingsDelegate,
    entrypoint: String
) {
    val engine: a_2

    init {
        // The cast throws ClassCastException unless the application class is HjtApp.
        val app = activity.applicationContext as HjtApp
        // Dart entrypoint resolved against the app bundle path of the Flutter loader
        val dartEntrypoint = y4.a_2.b_2(w4.a_2.e().c().g(), entrypoint)
        engine = app.getEngineGroup().a(activity, dartEntrypoint)
    }

    fun attach() {
        activity.registerFlutterChannel(engine)
    }

    fun detach() {
        activity.unregisterFlutterChannel()
        engine.g()
    }
}
