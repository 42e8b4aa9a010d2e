// Stand-in for OneSignal's editable copy of a notification, carrying the extender to apply.
package com.onesignal;

import androidx.core.app.NotificationCompat;

public class OSMutableNotification extends OSNotification {
    public NotificationCompat.Extender a;

    public OSMutableNotification(OSNotification notification) {
        this.t = notification.t;
    }
}
