// Stand-in for the OneSignal SDK's entry point: its logger and the notification hook interface.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class OneSignal {

    /** Levels 1 (none) .. 7 (verbose); 2..7 map onto Android's ASSERT..VERBOSE. */
    public static void b(int level, String message, Throwable throwable) {
        if (level < 2 || level > 7) {
            return;
        }
        Log.println(9 - level, "OneSignal", throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
    }

    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent event);
    }
}
