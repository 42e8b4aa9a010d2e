/*
 * Keeps one ExoPlayer for the life of the service and acts as its listener. Player events go to
 * the static MainActivity and rebuild the notification. Intents from onStartCommand and ICY titles
 * from onMetadata are posted to a main-thread Handler instead of being handled at once. Static
 * fields share the running instance, the current station and the activity with other classes, and
 * setStation must set the last two before any intent or player event arrives.
 */
package com.renratro.radiosoumirock.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.applovin.exoplayer2.b.g0_2;
import com.applovin.exoplayer2.d.c0_2;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.gson.JsonObject;
import com.renratro.radiosoumirock.activities.MainActivity;
import com.renratro.radiosoumirocknettiradio.R;

import metadata.StreamMetadata;
import models.StationItem;
import prefs.SleepTimerPrefs;
import retrofit2.Call;
import utils.PlaybackState;

/**
 * Plays the current station's stream, keeps the player screen and a notification in step with it,
 * and hands the stream's titles on for display and the cover lookup.
 */
public class RadioPlayerService extends Service implements Player.Listener {
    /**
     * handleIntent understands only these two actions; the notification's button sends TOGGLE.
     */
    public static final String ACTION_PLAY = "com.renratro.radiosoumirocknettiradio.action.PLAY";
    public static final String ACTION_TOGGLE = "com.renratro.radiosoumirocknettiradio.action.TOGGLE_PLAYPAUSE";
    public static final int NOTIFICATION_ID = 1;
    public static final String CHANNEL_ID = "radio_player";

    /**
     * Set in onCreate and cleared in onDestroy; null means no service is running, which the sleep
     * timer receiver and isPlaying check.
     */
    public static RadioPlayerService instance;
    public static StationItem currentStation;
    public static MainActivity activity;
    public static SleepTimerPrefs sleepPrefs;
    public static SleepTimerPrefs prefsManager;
    public static NotificationManager notificationManager;

    public ExoPlayer exoPlayer;
    public Call<JsonObject> albumArtCall;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static boolean isPlaying() {
        // Returns false when there is no service or no player, so callers need not check instance
        // first.
        return instance != null && instance.exoPlayer != null && instance.exoPlayer.isPlaying();
    }

    /** Makes the station current; the index follows it when it is one of the loaded stations. */
    public static void setStation(MainActivity mainActivity, StationItem station) {
        activity = mainActivity;
        currentStation = station;
        // indexOf compares with equals; a station not in the list leaves stationIndex on the
        // previous station.
        int index = PlaybackState.stations.indexOf(station);
        if (index >= 0) {
            PlaybackState.stationIndex = index;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefsManager = new SleepTimerPrefs(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; IMPORTANCE_LOW shows the notification
        // without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        exoPlayer = new ExoPlayer.Builder(this).build();
        exoPlayer.addListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.post(new g0_2(this, intent, 3));
        // Not sticky: if the system kills the service, it is not recreated until a new intent
        // arrives.
        return START_NOT_STICKY;
    }

    public final void handleIntent(Intent intent) {
        if (ACTION_PLAY.equals(intent.getAction())) {
            play();
        } else if (ACTION_TOGGLE.equals(intent.getAction())) {
            // A stopped player starts the station again; otherwise the call pauses or resumes.
            if (exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
                play();
            } else if (exoPlayer.getPlayWhenReady()) {
                // getPlayWhenReady is used rather than isPlaying, so a stream that is still
                // buffering counts as playing and gets paused.
                exoPlayer.pause();
            } else {
                exoPlayer.play();
            }
        }
    }

    /** Starts the current station's stream; until a title arrives the genre stands for it. */
    public final void play() {
        PlaybackState.metadata = currentStation.description;
        // onPlaybackStateChanged turns the loading state off once the player leaves buffering.
        activity.setLoading(true);
        // setMediaItem replaces whatever was loaded, so calling play again starts the stream over.
        exoPlayer.setMediaItem(MediaItem.fromUri(currentStation.streamUrl));
        exoPlayer.prepare();
        exoPlayer.play();
    }

    /** Used by the exit and the sleep timer: stops the stream, drops the notification, ends. */
    public final void stop() {
        if (exoPlayer == null) {
            return;
        }
        exoPlayer.pause();
        exoPlayer.stop();
        stopForeground(true);
        // onDestroy follows and releases the player.
        stopSelf();
    }

    public final void updateTitle(String title) {
        PlaybackState.metadata = title;
        activity.updatePlaybackState(isPlaying());
        updateNotification();
    }

    /** Shows the notification, in the foreground while the station is meant to play. */
    public final void updateNotification() {
        // Play-when-ready decides the state, so a buffering stream keeps the pause button and
        // stays in the foreground.
        boolean playing = exoPlayer.getPlayWhenReady();
        Intent open = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Intent toggle = new Intent(this, RadioPlayerService.class).setAction(ACTION_TOGGLE);
        // Separate request codes, 0 to open the screen and 1 for the toggle, keep the two
        // PendingIntents from replacing each other; FLAG_IMMUTABLE sets the mutability flag
        // Android 12 and later require.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(currentStation.name)
                .setContentText(PlaybackState.metadata)
                .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .addAction(playing ? R.drawable.ic_button_pause : R.drawable.ic_button_play,
                        getString(playing ? R.string.pause : R.string.play),
                        PendingIntent.getService(this, 1, toggle, PendingIntent.FLAG_IMMUTABLE))
                .setOngoing(playing)
                .build();
        // When paused, foreground ends but the notification stays posted under the same id, and it
        // is no longer ongoing, so it can be swiped away.
        if (playing) {
            startForeground(NOTIFICATION_ID, notification);
        } else {
            stopForeground(false);
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Only STATE_BUFFERING shows loading; idle, ready and ended all hide it.
        activity.setLoading(state == Player.STATE_BUFFERING);
    }

    @Override
    public void onIsPlayingChanged(boolean playing) {
        activity.updatePlaybackState(playing);
        updateNotification();
    }

    @Override
    public void onMetadata(Metadata metadata) {
        // Every IcyInfo entry posts its own update, so one event with several entries posts
        // several titles in order.
        for (int i = 0; i < metadata.length(); i++) {
            if (metadata.get(i) instanceof IcyInfo) {
                StreamMetadata.Info info = new StreamMetadata.Info();
                String title = ((IcyInfo) metadata.get(i)).title;
                info.title = title != null ? title : "";
                handler.post(new c0_2(this, info, 3));
            }
        }
    }

    @Override
    public void onDestroy() {
        // instance is cleared next, so static callers stop reaching this service once its player
        // is released.
        exoPlayer.release();
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service works through started intents only; binding returns no interface.
        return null;
    }
}
