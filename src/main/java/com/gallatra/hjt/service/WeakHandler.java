/*
 * Handler base class that holds its target through a weak reference, so the handler does not keep
 * the target alive. Each message is passed to a subclass along with the target while it still
 * exists; once the target is collected, messages are dropped.
 */
package com.gallatra.hjt.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {
    private final WeakReference<T> target;

    public WeakHandler(Looper looper, T target) {
        super(looper);
        this.target = new WeakReference<>(target);
    }

    public abstract void dispatchMessage(T realTarget, Message msg);

    @Override
    public final void handleMessage(Message msg) {
        T target = this.target.get();
        if (null != target) {
            this.dispatchMessage(target, msg);
        }
    }
}
