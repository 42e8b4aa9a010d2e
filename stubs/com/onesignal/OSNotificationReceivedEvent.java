// Stand-in for OneSignal's received-notification event, completed once with the notification to show.
package com.onesignal;

public class OSNotificationReceivedEvent {
    public final OSNotification d;
    /** What the handler handed back; read once completed. */
    public OSNotification result;
    public boolean completed;

    public OSNotificationReceivedEvent(OSNotification notification) {
        this.d = notification;
    }

    /**
     * Only stores the result; the real event goes on to display it.
     */
    public synchronized void a(OSMutableNotification notification) {
        if (completed) {
            OneSignal.b(3, "OSNotificationReceivedEvent already completed", null);
            return;
        }
        completed = true;
        result = notification;
    }
}
