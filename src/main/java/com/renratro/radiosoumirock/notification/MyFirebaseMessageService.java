/*
 * Turns incoming Firebase data messages into high-priority system notifications that open
 * MainActivity with the message's title and link. Only data payloads with a post_id are shown.
 * Each one gets a text body, a channel created on API 26 and later, and, when a big_image URL
 * loads and decodes, a picture in place of the text style. The image is fetched on the message
 * handler's thread before the notification is posted.
 */
package com.renratro.radiosoumirock.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.renratro.radiosoumirock.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.inmobi.ads.R;
import com.safedk.android.internal.partials.FirebaseCloudMessagingNetworkBridge;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessageService extends FirebaseMessagingService {

    @Override
    public final void onDeletedMessages() {

    }

    @Override
    public final void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Messages with an empty data map, such as notification-only payloads, are ignored.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();
            Log.e("onMessageFirebase: ", remoteMessage.getData().toString());
            // A missing post_id means nothing is posted; its value is read but not put into the
            // intent.
            if (data.get("post_id") != null) {
                String title = data.get("title");
                String shortMessage = data.get("message");
                String Largeimage = data.get("big_image");
                String postLink = data.get("link");
                String post_id = data.get("post_id");
                Intent notificationIntent = new Intent(this, MainActivity.class);
                notificationIntent.putExtra("title", title);
                notificationIntent.putExtra("link", postLink);
                // Each message gets its own request code, so a later message's update flag does
                // not overwrite the extras of a notification that is still shown.
                PendingIntent resultPendingIntent =
                        PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                                notificationIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationManager mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                // The app name string serves as the channel id and, at 303, as the channel's
                // visible name, so both always match.
                String CHANNEL_ID = this.getApplicationContext().getString(R.string.app_name);

                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
                // The builder setters return the same builder, so mBuilder, autoCancel,
                // defaultsBuilder and builder are one object, and later settings through mBuilder
                // still reach builder.build().
                NotificationCompat.Builder autoCancel = mBuilder.setAutoCancel(true);
                NotificationCompat.Builder defaultsBuilder = autoCancel.setDefaults(Notification.DEFAULT_ALL);
                NotificationCompat.Builder builder = defaultsBuilder.setWhen(System.currentTimeMillis());
                mBuilder.setColor(ContextCompat.getColor(getApplicationContext(),
                        com.renratro.radiosoumirocknettiradio.R.color.colorPrimary));
                builder
                        .setSmallIcon(com.renratro.radiosoumirocknettiradio.R.drawable.ic_stat_onesignal_default)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                                com.renratro.radiosoumirocknettiradio.R.mipmap.ic_launcher))
                        .setContentTitle(title)
                        .setContentText(shortMessage)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(shortMessage))
                        .setContentIntent(resultPendingIntent);
                // Before API 24 the legacy PRIORITY_MAX is used; later versions use PRIORITY_HIGH,
                // the priority that matches the channel's IMPORTANCE_HIGH.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    mBuilder.setPriority(Notification.PRIORITY_MAX);
                } else {
                    mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                }
                // On API 26 and later the channel's sound and vibration are used in place of these
                // builder values.
                mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                // The values alternate off and on times in milliseconds: wait 100, vibrate 200,
                // wait 300, vibrate 400.
                mBuilder.setVibrate(new long[]{100, 200, 300, 400});
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // Create a notification channel
                    NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), importance);
                    mChannel.enableLights(true);
                    mChannel.shouldShowLights();
                    mChannel.setLightColor(Color.RED);
                    // Wait 0, vibrate 1000, pause 500, vibrate 1000 milliseconds.
                    mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                    mChannel.enableVibration(true);
                    // If a channel with this id already exists, the call does not change its
                    // lights or vibration, so these values only take effect the first time.
                    mNotifyManager.createNotificationChannel(mChannel);

                }
                // A null or empty URL skips the download, and the BigTextStyle set above stays.
                if (Largeimage != null && !Largeimage.isEmpty()) {
                    URL url = null;
                    HttpURLConnection connection = null;
                    try {
                        url = new URL(Largeimage);
                        connection = (HttpURLConnection) url.openConnection();
                        connection.setDoInput(true);
                        // Timeouts are in milliseconds: 5 s each keeps a slow image host within the
                        // short time a message handler is given.
                        connection.setConnectTimeout(5000);
                        connection.setReadTimeout(5000);
                        connection.connect();
                        InputStream input = FirebaseCloudMessagingNetworkBridge.urlConnectionGetInputStream(connection);
                        // decodeStream returns null for data it cannot decode, and then the text
                        // style is kept.
                        Bitmap myBitmap = BitmapFactory.decodeStream(input);
                        input.close();
                        if (myBitmap != null) {
                            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(myBitmap));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                }
                // The id is the current time in milliseconds cut to an int, so messages in
                // different milliseconds stack instead of replacing each other.
                mNotifyManager.notify((int) System.currentTimeMillis(), builder.build());
            }
        }
    }

}
