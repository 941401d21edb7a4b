/*
 * Static factory returning a new NotificationChannel built from the given ID, name and importance.
 */
package com.drabenor.android.drabenor;

import android.app.NotificationChannel;

public final class NotificationUtils$$ExternalSyntheticApiModelOutline0 {
    public static NotificationChannel create(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }
}
