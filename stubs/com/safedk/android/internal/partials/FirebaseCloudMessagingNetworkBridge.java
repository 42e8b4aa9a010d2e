// Stand-in for SafeDK's network bridge around FCM's URL reads: passes straight through.
package com.safedk.android.internal.partials;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class FirebaseCloudMessagingNetworkBridge {
    public static InputStream urlConnectionGetInputStream(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }
}
