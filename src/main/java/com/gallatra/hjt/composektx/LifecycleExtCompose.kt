/*
 * Holds a lifecycle observer whose six event callbacks each run a stored action, set through
 * builder calls so that a caller registers only the events it needs.
 */
package com.gallatra.hjt.composektx

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

object LifecycleExtCompose {

    /**
     * A lifecycle observer filled in with builder calls, e.g.
     * `ComposeLifecycleObserver().apply { onLifeResume { ... } }`; each builder sets the action
     * for that event (a later call replaces an earlier one).
     */
    class ComposeLifecycleObserver : DefaultLifecycleObserver {
        /**
         * Each action starts as an empty lambda, so an event with no builder call does nothing and
         * needs no null check.
         */
        private var create: () -> Unit = {}
        private var start: () -> Unit = {}
        private var resume: () -> Unit = {}
        private var pause: () -> Unit = {}
        private var stop: () -> Unit = {}
        private var destroy: () -> Unit = {}

        fun onLifeCreate(action: () -> Unit) { create = action }
        fun onLifeStart(action: () -> Unit) { start = action }
        fun onLifeResume(action: () -> Unit) { resume = action }
        fun onLifePause(action: () -> Unit) { pause = action }
        fun onLifeStop(action: () -> Unit) { stop = action }
        fun onLifeDestroy(action: () -> Unit) { destroy = action }

        /**
         * Actions are read when the event fires, so a builder called after the observer is added
         * still applies to later events.
         */
        override fun onCreate(owner: LifecycleOwner) = create()
        override fun onStart(owner: LifecycleOwner) = start()
        override fun onResume(owner: LifecycleOwner) = resume()
        override fun onPause(owner: LifecycleOwner) = pause()
        override fun onStop(owner: LifecycleOwner) = stop()
        override fun onDestroy(owner: LifecycleOwner) = destroy()
    }
}
