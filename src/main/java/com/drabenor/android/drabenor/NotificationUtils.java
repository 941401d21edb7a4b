/*
 * Registers the app's notification channel and posts one daily notification. showDaily first
 * ensures the channel exists, returns without posting on Android 13+ when POST_NOTIFICATIONS is
 * not granted, then builds an auto-cancelling notification that opens contentIntent; the fixed id
 * makes each post replace the previous one.
 */
package com.drabenor.android.drabenor;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * Helpers for creating and showing notifications.
 */
public final class NotificationUtils {

    public static final String CHANNEL_ID = "calendar_ortodox_zilnic";
    private static final int NOTIF_ID = 1001;

    private NotificationUtils() {}

    public static void ensureChannel(Context context) {
        // Channels exist only from Android 8.0; on earlier versions the builder's channel id is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "Calendar Ortodox",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Notificări zilnice pentru sărbători și posturi");

            // Registering an already existing channel id keeps the user's importance setting, so
            // this can run before every post.
            NotificationManager nm = context.getSystemService(NotificationManager.class);
            if (nm != null) {
                nm.createNotificationChannel(channel);
            }
        }
    }

    public static void showDaily(Context context, String title, String text, PendingIntent contentIntent) {
        ensureChannel(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        // BigTextStyle lets text longer than one line show in full when the notification is
        // expanded.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_ic)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // A SecurityException from posting is ignored, so a revoked permission just means no
        // notification appears.
        try {
            NotificationManagerCompat.from(context).notify(NOTIF_ID, builder.build());
        } catch (SecurityException ignored) {
        }
    }
}
