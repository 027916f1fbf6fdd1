/*
 * Ties an activity's lifecycle to the launcher's exclude-from-recents setting: true on resume,
 * false on pause, and the observer removes itself on destroy.
 */
package com.gallatra.hjt.call

import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.gallatra.hjt.base.FullscreenActivity

class RecentTaskController( private var mContext:FullscreenActivity) {

    /**
     * Looked up on first use, which happens inside a lifecycle callback.
     */
    private val activityManager:ActivityManager by lazy {
        mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager }

    init {
        mContext.lifecycle.addObserver(object : LifecycleEventObserver{
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when(event){
                    // The owner is cast to Conversation, so the passed activity must be one or
                    // resume throws ClassCastException.
                    Lifecycle.Event.ON_RESUME -> {
                        (source as Conversation).setLauncherExcludeRecent(activityManager, true)
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        (source as Conversation).setLauncherExcludeRecent(activityManager, false)
                    }

                    Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
                    else -> {}
                }
            }

        })
    }
}
