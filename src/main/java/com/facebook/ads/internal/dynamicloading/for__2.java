/*
 * Static helpers over Android and JDK calls. They register broadcast receivers that other apps
 * cannot reach, create or look up a fixed offline-notification channel and hide its badge, enable
 * unbuffered-I/O detection on a StrictMode policy builder, delete a file if present, and return a
 * fixed thirty-minute Duration.
 */
package com.facebook.ads.internal.dynamicloading;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.StrictMode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

public abstract class for__2 {
    /**
     * With a null receiver, registerReceiver registers nothing and only returns the current sticky
     * broadcast matching the filter, or null when there is none.
     */
    public static Intent this__3(Context context, IntentFilter intentFilter) {
        return context.registerReceiver(null, intentFilter, context.RECEIVER_NOT_EXPORTED);
    }

    public static void switch__3(
            Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // RECEIVER_NOT_EXPORTED keeps other apps from sending broadcasts to this receiver.
        context.registerReceiver(
                broadcastReceiver,
                intentFilter,
                context.RECEIVER_NOT_EXPORTED);
    }

    public static void static__3(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void throws__3(StrictMode.ThreadPolicy.Builder builder) {
        // Only adds unbuffered-I/O detection to the policy being built; the caller still has to
        // build the policy and set it.
        builder.detectUnbufferedIo();
    }

    public static void extends__3(Path path) throws IOException {
        // Returns quietly when the path does not exist; other I/O failures propagate as
        // IOException.
        Files.deleteIfExists(path);
    }

    public static Duration const__3() {
        return Duration.ofMinutes(30L);
    }

    public static void continue__3() {}

    public static void return__3() {}

    /**
     * Returns null until a channel with this id has been registered with the manager.
     */
    public static NotificationChannel else__3(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    /**
     * Uses the same channel id that else__3 looks up. Constructing the channel does not register
     * it; that takes a createNotificationChannel call.
     */
    public static NotificationChannel case__2(int importance) {
        return new NotificationChannel(
                "offline_notification_channel", "AdMob Offline Notifications", importance);
    }
}
