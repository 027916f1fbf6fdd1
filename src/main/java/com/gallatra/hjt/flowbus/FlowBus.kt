/*
 * Keeps one SharedFlow-backed bus per string tag, in one map for plain buses and one for sticky
 * buses that replay their last value. Reified helpers use the event's Java class name as the tag.
 * Collectors run in a LifecycleOwner's lifecycleScope, and when that owner is destroyed an idle
 * bus removes itself from its map.
 */
package com.gallatra.hjt.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import v3.Logger2

/**
 * 基于SharedFlow 进行封装的事件总线
 *
 */
object FlowBus {

    /**
     * Both maps are guarded by the FlowBus lock, taken by with, withStick and onDestroy.
     */
    private val busMap: MutableMap<String, EventBus<*>> = mutableMapOf()
    private val stickBusMap: MutableMap<String, StickEventBus<*>> = mutableMapOf()

    /**
     * The tag is T's class name at the call site: a MFWEvent.TokenEvent posted as such goes to
     * com.gallatra.hjt.event.mfw.MFWEvent$TokenEvent, not to the MFWEvent bus.
     */
    suspend inline fun <reified T> post(data: T) {
        val eventBus: EventBus<T> = withDefault<T>()
        eventBus.post(data)
    }
    suspend inline fun <reified T> postStick(data: T) {
        val eventBus: StickEventBus<T> = withDefaultStick()
        eventBus.post(data)
    }

    @Synchronized
     fun <T> with( tag: String): EventBus<T> {
        // The cast is unchecked, so a tag must always be used with the same T.
        var bus = busMap[tag] as EventBus<T>?
        if (bus == null) {
            bus = EventBus<T>(tag)
            busMap[tag] = bus
        }
        return bus
    }

    inline fun <reified T> withDefault(): EventBus<T> {
        return with<T>(T::class.java.name)
    }

    inline fun <reified T> withDefaultStick(): StickEventBus<T> {
        return withStick<T>(T::class.java.name)
    }

    @Synchronized
    fun <T> withStick( tag: String): StickEventBus<T> {
        var bus = stickBusMap[tag] as StickEventBus<T>?
        if (bus == null) {
            bus = StickEventBus<T>(tag)
            stickBusMap[tag] = bus
        }
        return bus
    }

    open class EventBus<T>(private val tag: String) : LifecycleEventObserver {
        private var lastestCount = 0

        private val _events: MutableSharedFlow<T> by lazy {
            obtainEvent()
        }

        protected val originEvent: MutableSharedFlow<T> get() = _events
        /**
         * Initializing this forces the lazy flow inside the base constructor, so obtainEvent
         * overrides must not rely on subclass fields.
         */
        private val events: SharedFlow<T> = originEvent.asSharedFlow()
        val eventsSharedFlow: SharedFlow<T>
            get() = events

        private fun onDestroy() {
            Logger2.log("lifecycle == [Destroy], remove map [tag:$tag]")
            // The bus is removed only when nothing collects it; a later with or withStick for the
            // tag then builds a fresh bus.
            if (originEvent.subscriptionCount.value<=0) {
                synchronized(FlowBus) {
                    if (this is StickEventBus<*>) stickBusMap.remove(tag) else busMap.remove(tag)
                    Logger2.log("[FlowBus] Curr bus Map ${'$'}$busMap")
                }

            }
        }

        override  fun toString(): String {
            return "Event( tag:[$tag] T:[] )"
        }

        open fun obtainEvent(): MutableSharedFlow<T> {
            // No replay and one buffered slot that drops the oldest: emit never suspends, and
            // events posted without collectors are lost.
            return MutableSharedFlow(0, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST);
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when(event){
                Lifecycle.Event.ON_DESTROY ->{
                    onDestroy()
                }
                else ->{}
            }
        }

        suspend  fun post(event: T) {
                event?.let { Logger2.log("[FlowBus] post : Tag:[${tag}] ,emit event [$it] ") }
                originEvent.emit(event)
        }

        fun register(lifecycleOwner: LifecycleOwner, action: (event: T) -> Unit) {
            // Each call adds this bus as an observer, so one bus can follow several owners.
            lifecycleOwner.lifecycle.addObserver(this)

            lifecycleOwner.lifecycleScope.launch{
                events.collect { value ->
                    try {
                        action(value)
                    }catch (exception : Exception) {
                        Logger2.logError("collect exception: " + exception.message+" ")
                    }
                }
            }
        }
    }

    /**
     * 带粘性事件的Bus
     */
    class StickEventBus<T>(val key: String) : EventBus<T>(key) {
        override fun obtainEvent(): MutableSharedFlow<T> {
            // A replay of one lets a collector that registers later receive the last posted value.
            return MutableSharedFlow<T>(1, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        }

        /**
         * Drops the replayed value so later collectors miss it; this is a no-op if nothing is
         * cached.
         */
        fun removeStick() {
            if(super.originEvent.replayCache.isNotEmpty()) {
                super.originEvent.resetReplayCache()
                Logger2.logInfo("[FlowBus] reset stick event tag:[${key}]")
            }
        }
    }
}
