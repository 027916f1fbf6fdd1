/*
 * Links an Android lifecycle owner to Dart. Registering builds a FlutterLifecycleObserver for the
 * engine, stores it per owner and as the current global observer, and adds it to the owner's
 * lifecycle. It then launches coroutines that send onCreate and onResume over the observer's
 * channel. Unregistering removes only that owner's entry and observer.
 */
package com.gallatra.hjt.flutterext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import io.flutter.embedding.engine.a_2

import kotlinx.coroutines.launch

import java.util.WeakHashMap

var flutterLifecycleObserver: FlutterLifecycleObserver? = null

private val ownerObservers = WeakHashMap<LifecycleOwner, FlutterLifecycleObserver>()

fun LifecycleOwner.registerFlutterChannel(engine: a_2) {
    flutterLifecycleObserver = FlutterLifecycleObserver(engine)
    ownerObservers[this] = flutterLifecycleObserver!!

    lifecycle.addObserver(flutterLifecycleObserver!!)

    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            flutterLifecycleObserver?.channel?.d(
                "onCreate",
                null,
                MyFlutterActivity.MethodCallBack("onCreate")
            )
        }
    }
    lifecycleScope.launch {
        // repeatOnLifecycle reruns this block each time the owner comes back to RESUMED, so
        // onResume goes out on every resume through whichever observer is global at that moment.
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            flutterLifecycleObserver?.channel?.d(
                "onResume",
                null,
                MyFlutterActivity.MethodCallBack("onResume")
            )
        }
    }
}

fun LifecycleOwner.unregisterFlutterChannel() {
    ownerObservers.remove(this)?.let {
        lifecycle.removeObserver(it)
        if (flutterLifecycleObserver === it) flutterLifecycleObserver = null
    }
}
