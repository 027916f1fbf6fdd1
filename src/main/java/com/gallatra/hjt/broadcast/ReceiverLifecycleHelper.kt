/*
 * Ties broadcast receiver registration to a LifecycleOwner's lifecycle. The constructor adds the
 * helper as an observer. ON_CREATE registers the optional caller-supplied receiver for phone-state
 * changes and a ScreenLockReceiver for screen and locale actions. ON_DESTROY unregisters both,
 * removes the observer and clears the owner reference. Registration happens only when the owner is
 * itself a Context; for any other owner every register and unregister call does nothing.
 */
package com.gallatra.hjt.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.telephony.TelephonyManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import v3.Logger2

class ReceiverLifecycleHelper(owner: LifecycleOwner, private val receiver: BroadcastReceiver? = null) : LifecycleEventObserver {
    /**
     * Held weakly and cleared on ON_DESTROY. Once it is empty, the Context checks below fail and
     * nothing is registered or unregistered.
     */
    private var ownerWeakReference: WeakReference<LifecycleOwner?> = WeakReference(owner)

    init {
        owner.lifecycle.addObserver(this)
    }

    /**
     * Created on first use; the same instance is registered and later unregistered.
     */
    private val screenReceiver: ScreenLockReceiver by lazy { ScreenLockReceiver() }

    private fun registerPhoneLockReceiver() {
        Logger2.d("register ScreenLockReceiver")
        val filter: IntentFilter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        filter.addAction(Intent.ACTION_LOCALE_CHANGED)
        if (ownerWeakReference.get() is Context) {
            // From API 33 the overload with flags is used and registers the receiver as exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (ownerWeakReference.get() as Context).registerReceiver(screenReceiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                (ownerWeakReference.get() as Context).registerReceiver(screenReceiver, filter)
            }
        }
    }

    private fun registerPhoneStateReceiver() {
        Logger2.d(" register Receiver: [${receiver?.javaClass?.simpleName}]")
        // With no receiver supplied, only the screen receiver gets registered.
        receiver?.let {
            val filter = IntentFilter()
            // Priority affects the order among receivers of ordered broadcasts only.
            filter.priority = 1000
            filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            filter.addAction("")
            if (ownerWeakReference.get() is Context) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    (ownerWeakReference.get() as Context).registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
                } else {
                    (ownerWeakReference.get() as Context).registerReceiver(receiver, filter)
                }
            }
        }
    }

    private fun unregisterPhoneLockReceiver() {
        Logger2.d("unregister ScreenLockReceiver")
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. This relies on ON_CREATE having registered it first.
        if (ownerWeakReference.get() is Context) (ownerWeakReference.get() as Context).unregisterReceiver(screenReceiver)
    }

    private fun unregisterPhoneStateReceiver() {
        Logger2.d(" unregister Receiver: [${receiver?.javaClass?.simpleName}]")
        receiver?.let {
            if (ownerWeakReference.get() is Context) (ownerWeakReference.get() as Context).unregisterReceiver(receiver)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                registerPhoneStateReceiver()
                registerPhoneLockReceiver()
            }
            Lifecycle.Event.ON_DESTROY -> {
                unregisterPhoneStateReceiver()
                unregisterPhoneLockReceiver()
                // Must run before clear(), which drops the only path to the owner's lifecycle.
                ownerWeakReference.get()?.lifecycle?.removeObserver(this)
                ownerWeakReference.clear()
            }
            else -> {
            }
        }
    }
}
