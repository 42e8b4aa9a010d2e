/*
 * Feeds data messages to the app's Firebase message service under Robolectric and inspects the
 * notifications that then appear in the shadow notification manager. The tests check the title,
 * the text and the tap intent; picture or text style depending on whether a big image can be
 * fetched from a local HTTP server; a separate link kept for each push; nothing posted without a
 * post id; and a tap over a running player that opens the link one second later. A final test
 * loads the OneSignal extension class named in the manifest metadata and checks the extender it
 * sets on the event.
 */
package com.renratro.radiosoumirock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;
import com.onesignal.OSMutableNotification;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;
import com.renratro.radiosoumirock.activities.MainActivity;
import com.renratro.radiosoumirock.database.dao.AppDatabase;
import com.renratro.radiosoumirock.notification.MyFirebaseMessageService;
import com.renratro.radiosoumirocknettiradio.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import extender.NotificationExtender;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    Application app = RuntimeEnvironment.getApplication();
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * receive reads this field on every call, so a test can change it between two pushes to tell
     * their links apart.
     */
    String link = "https://example.com/show";

    /**
     * Builds the data bundle and leaves out post_id or big_image when the argument is null, then
     * returns every notification posted so far, so older pushes in the same test are included.
     */
    List<Notification> receive(String postId, String bigImage) {
        Bundle data = new Bundle();
        if (postId != null) data.putString("post_id", postId);
        data.putString("title", "News");
        data.putString("message", "A new show starts tonight");
        data.putString("link", link);
        if (bigImage != null) data.putString("big_image", bigImage);
        // setupService takes the service through its creation lifecycle before the message is
        // handed to onMessageReceived.
        Robolectric.setupService(MyFirebaseMessageService.class).onMessageReceived(new RemoteMessage(data));
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void dataMessagePostsNotificationOpeningPlayerWithLink() {
        Notification n = receive("7", null).get(0);
        assertEquals("News", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new show starts tonight", n.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("News", open.getStringExtra("title"));
        assertEquals("https://example.com/show", open.getStringExtra("link"));
    }

    @Test
    public void bigImageFromServerUsesPictureStyleUnreachableKeepsText() throws Exception {
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back through getAddress() when
        // the image URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/big.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            Notification n = receive("8", "http://127.0.0.1:" + server.getAddress().getPort() + "/big.png").get(0);
            assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        } finally {
            server.stop(0);
        }
        // Clearing the first notification makes get(0) below refer to the new push.
        manager.cancelAll();
        // Nothing is expected to answer on loopback port 1, so the image fetch fails and the
        // notification must fall back to the big text style.
        Notification n = receive("9", "http://127.0.0.1:1/big.png").get(0);
        assertEquals(Notification.BigTextStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
    }

    @Test
    public void eachPushOpensItsOwnLink() {
        receive("1", null);
        // Lets work that the first push posted to the main looper run before the second push
        // arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        link = "https://example.com/other";
        Set<String> links = new HashSet<>();
        // The set must end up with both links, so the second push must not replace the link stored
        // in the first notification's intent.
        for (Notification n : receive("2", null)) {
            links.add(shadowOf(n.contentIntent).getSavedIntent().getStringExtra("link"));
        }
        assertEquals(new HashSet<>(Arrays.asList("https://example.com/show", "https://example.com/other")), links);
    }

    @Test
    public void messageWithoutPostIdPostsNothing() {
        // Without post_id the service must post nothing at all, so the returned list is empty.
        assertTrue(receive(null, null).isEmpty());
    }

    @Test
    public void pushTappedOverPlayerOpensLinkAfterOneSecond() throws Exception {
        // Drops the shared database instance left by other tests before MainActivity starts.
        AppDatabase.instance = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = shadowOf(receive("7", null).get(0).contentIntent).getSavedIntent();
        // The player in front gets no onNewIntent: the tap must start a new player screen.
        assertEquals(ActivityInfo.LAUNCH_MULTIPLE, app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode);
        assertEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        // No view intent may start at once; only after the looper advances by one second below.
        assertNull(startedView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("https://example.com/show", startedView().getDataString());
    }

    /**
     * Drains the queue of started activities, skipping any that are not ACTION_VIEW, and returns
     * null once the queue is empty.
     */
    Intent startedView() {
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) return i;
        }
        return null;
    }

    @Test
    public void oneSignalExtensionFromManifestCompletesEventWithExtender() throws Exception {
        // The handler class is named only in the manifest metadata and created through its
        // no-argument constructor.
        String name = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("com.onesignal.NotificationServiceExtension");
        OneSignal.OSRemoteNotificationReceivedHandler handler =
                (OneSignal.OSRemoteNotificationReceivedHandler) Class.forName(name).getDeclaredConstructor().newInstance();
        OSNotificationReceivedEvent event = new OSNotificationReceivedEvent(new OSNotification());
        handler.remoteNotificationReceived(app, event);
        assertTrue(event.completed);
        // The mutable notification's field a holds the extender that the handler attached.
        NotificationCompat.Extender extender = ((OSMutableNotification) event.result).a;
        assertTrue(extender instanceof NotificationExtender);
        // Building a real notification with the extender shows which small icon and color it
        // applies.
        Notification n = new NotificationCompat.Builder(app, "push").extend(extender).build();
        assertEquals(R.drawable.ic_stat_onesignal_default, n.getSmallIcon().getResId());
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary), n.color);
    }
}
