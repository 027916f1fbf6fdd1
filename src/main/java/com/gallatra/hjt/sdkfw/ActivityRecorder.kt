/*
 * Tracks the app's most recently started or resumed activity and a foreground flag through
 * lifecycle callbacks registered on the Application. registerActivityLifecycleCallbacks must run
 * first, or topActivity stays null and isCalling and isInLoginPage stay false. The top is held
 * weakly and is never cleared on destroy, so a destroyed activity can still be reported until it
 * is collected or a later start replaces it.
 */
package com.gallatra.hjt.sdkfw

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.gallatra.hjt.call.CallIncomingActivity
import com.gallatra.hjt.call.ConnectActivity
import com.gallatra.hjt.call.Conversation
import com.gallatra.hjt.call.WaitingRoom
import com.gallatra.hjt.fragment.chat.groupchat.GroupChatActivity
import com.gallatra.hjt.login.NewLoginActivity
import com.gallatra.hjt.utils.ToastUtils
import v3.Logger2
import java.lang.ref.WeakReference

class ActivityRecorder{

    private var topActivityRef: WeakReference<Activity?> = WeakReference(null)

    /**
     * Starts true. It is set true on every start and on each resume of a new top, and recomputed
     * from ToastUtils on every stop.
     */
    var isForeground: Boolean = true
        private set

    private fun getActivityName(activity: Activity): String {
        return activity.javaClass.simpleName
    }

    val topActivity:Activity? get() = topActivityRef.get()

    /**
     * True only when the current top is one of the five call, waiting-room or group-chat screens;
     * false when no top is known.
     */
    fun isCalling(): Boolean =
        topActivity is CallIncomingActivity ||
                topActivity is ConnectActivity  ||
                topActivity is Conversation  ||
                topActivity is WaitingRoom   ||
                topActivity is GroupChatActivity


    fun isInLoginPage(): Boolean =
        topActivity is NewLoginActivity


    fun registerActivityLifecycleCallbacks(application: Application) {

        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    Logger2.info("onActivityCreated: " + getActivityName(activity))
                }
                override fun onActivityDestroyed(activity: Activity) {
                    Logger2.info("onActivityDestroyed: " + getActivityName(activity))
                }
                override fun onActivityPaused(activity: Activity) {
                    Logger2.info("onActivityPaused: " + getActivityName(activity))
                }
                override fun onActivityResumed(activity: Activity) {
                    // Resume replaces the reference only when it is empty or points at another
                    // activity, so resuming the same top keeps the old WeakReference.
                    if (topActivityRef.get() == null || activity != topActivityRef.get()) {
                        isForeground = true
                        topActivityRef = WeakReference(activity)
                    }
                    Logger2.info("onActivityResumed: newTop -> " + getActivityName(activity))
                }
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                    Logger2.info("onActivitySaveInstanceState: " + getActivityName(activity))
                }

                override fun onActivityStarted(activity: Activity) {
                    isForeground = true
                    topActivityRef = WeakReference(activity)
                    Logger2.info("onActivityStarted: newTop -> " + getActivityName(activity))
                }

                override fun onActivityStopped(activity: Activity) {
                    // Stop does not clear topActivity: when A opens B, Android starts B before
                    // stopping A, so the top stays B.
                    isForeground = ToastUtils.isAppOnForeground()
                    Logger2.info("onActivityStopped: " + getActivityName(activity))
                }
            })
    }
}
