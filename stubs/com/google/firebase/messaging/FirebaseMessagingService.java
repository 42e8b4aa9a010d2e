// Stand-in for Firebase Cloud Messaging's service: hands each MESSAGING_EVENT intent to the app's hooks.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Like the real service, the hooks run off the main thread (they may touch the network). */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            // New-token intents and send_event or send_error results are dropped here, unlike the
            // real service.
            if (intent != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
                String type = intent.getStringExtra("message_type");
                if ("deleted_messages".equals(type)) {
                    onDeletedMessages();
                } else if (type == null || "gcm".equals(type)) {
                    Bundle extras = intent.getExtras();
                    onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
                }
            }
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }
}
