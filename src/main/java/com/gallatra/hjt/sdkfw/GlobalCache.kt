/*
 * Holds a Koin-injected Context and flags that are shared across the whole process.
 */
package com.gallatra.hjt.sdkfw

import android.app.Activity
import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.lang.ref.WeakReference

object GlobalCache  :KoinComponent{

     /**
      * Injected lazily, so Koin must be started with a Context definition before the first access.
      */
     @get:JvmName("context")
     val context :Context by inject()

     /** Callers use both forms, GlobalCache.context and GlobalCache.getContext(). */
     @JvmStatic
     fun getContext(): Context = context

     @JvmStatic
     var isScreenLocked: Boolean = false

     /**
      * A val fixed at true, separate from ActivityRecorder.isForeground.
      */
     @JvmStatic
     val isForeground: Boolean = true

     @JvmStatic
     @get:JvmName("hasMainAppInit")
     var hasMainAppInit: Boolean = false

     /**
      * Holds the activity weakly so it can still be collected.
      */
     private var conversation :WeakReference<Activity?> = WeakReference(null)

    @JvmStatic
    fun setConversation(activity: Activity?) {
        conversation = WeakReference(activity)
    }

}
