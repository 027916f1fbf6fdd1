/*
 * Creates a Notification.Builder tied to a channel id, using a constructor that needs API 26 (O)
 * or later.
 */
package com.gallatra.hjt.service;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

public final class NotificationBuilderFactory {
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
