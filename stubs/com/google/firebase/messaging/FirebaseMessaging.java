// Stand-in for Firebase Cloud Messaging's entry point: auto-init flag and token sync start.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

public final class FirebaseMessaging {
    public final y2.d a;
    public final a_2 g = new a_2();
    /** Set once a token sync has been started. */
    public boolean syncStarted;

    public FirebaseMessaging(y2.d app) {
        this.a = app;
    }

    /** Starts the token sync; the stand-in only marks it started. */
    public synchronized void d() {
        syncStarted = true;
    }

    /** Auto-init holder: the flag the app stored, or null when it never set one. */
    public final class a_2 {
        public boolean initialized;
        public Boolean c;

        public synchronized void a() {
            if (initialized) {
                return;
            }
            SharedPreferences prefs = a.context.getSharedPreferences("com.google.firebase.messaging", 0);
            // With no stored flag this leaves null, skipping the real holder's manifest meta-data
            // fallback.
            if (prefs.contains("auto_init")) {
                c = prefs.getBoolean("auto_init", false);
            }
            initialized = true;
        }
    }
}
