/*
 * Intercepts OneSignal remote notifications before they are shown. It logs the received event and
 * each action button, then builds an OSMutableNotification from the event's notification data. It
 * sets a NotificationExtender built from the context on that copy and hands the copy to the
 * event's a call.
 */
package com.renratro.radiosoumirock.notification;

import android.content.Context;

import com.onesignal.OSMutableNotification;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import java.util.List;

import extender.NotificationExtender;

public class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notification) {
        OneSignal.b(7,
                "OSRemoteNotificationReceivedHandler fired! with OSNotificationReceived: " + notification.toString(),
                null);
        OSNotification data = notification.d;
        //get action buttons
        List<OSNotification.ActionButton> actionButtons = data.t;
        // The button list is null when the notification has no action buttons, so the loop is
        // guarded.
        if (actionButtons != null) {
            for (OSNotification.ActionButton object : actionButtons) {
                OneSignal.b(7,
                        "ActionButton: " + object.toString(),
                        null);
            }
        }
        // The copy is made so the extender can be attached to a notification object that is
        // separate from the received one.
        OSMutableNotification mutableCopyObj = new OSMutableNotification(data);
        mutableCopyObj.a = new NotificationExtender(context);
        notification.a(mutableCopyObj);
    }

    public NotificationServiceExtension() {
    }

}
