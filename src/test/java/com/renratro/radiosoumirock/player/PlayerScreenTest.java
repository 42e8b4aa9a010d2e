/*
 * Drives the player screen under Robolectric against the local stream server that
 * PlayerTestSupport starts fresh for each test and closes afterwards. Each playback test clicks a
 * control, hands the resulting service intent to RadioPlayerService by hand, then polls until the
 * service's playing flag or a view changes, because the stream, the title and the art arrive on
 * other threads. Assertions read views, the play button's icon resource, the service's
 * notification, toasts and started activities.
 */
package com.renratro.radiosoumirock.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import com.applovin.exoplayer2.d.c0_2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renratro.radiosoumirock.activities.ActivityPermission;
import com.renratro.radiosoumirock.activities.MainActivity;
import com.renratro.radiosoumirock.services.RadioPlayerService;
import com.renratro.radiosoumirocknettiradio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import callback.AlbumArtCallback;
import metadata.StreamMetadata;
import fragments.ContentDialogFragment;
import models.StationItem;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {
    /**
     * Holds the server and the service controller; it is made new before each test, so static
     * state is reset and the service is created afresh.
     */
    PlayerTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new PlayerTestSupport();
    }

    @After
    public void tearDown() {
        support.close();
    }

    /**
     * Returns the drawable resource the play button's icon was built from, so tests tell play from
     * pause by comparing it with R.drawable.ic_button_play and ic_button_pause.
     */
    static int iconOf(MainActivity activity) {
        return shadowOf(activity.playButton.getIcon()).getCreatedFromResId();
    }

    /**
     * Stores stations 1 and 2, presses play, starts the service by hand and returns once the
     * service reports playing.
     */
    MainActivity openAndPlay() throws InterruptedException {
        MainActivity activity = support.openPlayer(1, 2);
        activity.playButton.performClick();
        support.deliverServiceIntent(activity);
        PlayerTestSupport.waitFor(RadioPlayerService::isPlaying);
        return activity;
    }

    @Test
    public void playPauseSwitchAndIcyTitle() throws Exception {
        MainActivity activity = support.openPlayer(1, 2);
        // With two stations stored, the screen shows station 2, and before playback the second
        // line holds its genre.
        assertEquals("Station 2", activity.radioNameText.getText().toString());
        assertEquals("Genre 2", activity.metadataText.getText().toString());

        activity.playButton.performClick();
        support.deliverServiceIntent(activity);
        PlayerTestSupport.waitFor(RadioPlayerService::isPlaying);
        assertEquals(R.drawable.ic_button_pause, iconOf(activity));
        assertEquals("Station 2", activity.radioNameText.getText().toString());
        // The foreground notification carries the station name as its title.
        assertEquals("Station 2", shadowOf(RadioPlayerService.instance).getLastForegroundNotification()
                .extras.getString("android.title"));
        // The ICY title reaches the second line only after the player has read a metadata block
        // from the stream, so it is polled rather than asserted at once.
        PlayerTestSupport.waitFor(() -> PlayerTestSupport.TITLE.equals(activity.metadataText.getText().toString()));
        StreamMetadata.Info untitled = new StreamMetadata.Info();
        untitled.title = "";
        // An info whose title is empty is run through c0_2 with the service, and the assertion
        // below checks that the second line then shows the station name.
        new c0_2(RadioPlayerService.instance, untitled, 3).run();
        assertEquals("Station 2", activity.metadataText.getText().toString());

        // A second press while playing pauses; its intent has to be delivered too, because
        // Robolectric does not start services on its own.
        activity.playButton.performClick();
        support.deliverServiceIntent(activity);
        PlayerTestSupport.waitFor(() -> !RadioPlayerService.isPlaying());
        assertEquals(R.drawable.ic_button_play, iconOf(activity));

        // A station put at index 0 of recentStations is the one the next press plays, as the name
        // assertion below shows; its stream also points at the local server.
        activity.recentStations.add(0, new StationItem(9, "Other", "Pop", "", "", support.base + "/stream"));
        activity.playButton.performClick();
        support.deliverServiceIntent(activity);
        PlayerTestSupport.waitFor(RadioPlayerService::isPlaying);
        assertEquals("Other", activity.radioNameText.getText().toString());
        assertEquals(R.drawable.ic_button_pause, iconOf(activity));
    }

    @Test
    public void coverAnswerShowsArtAndEmptyAnswerClearsIt() throws Exception {
        MainActivity activity = openAndPlay();
        assertNull(activity.albumArtLarge.getDrawable());
        // An answer shaped like a song search result: one song whose artworkUrl100 points at the
        // local server, which serves PNG bytes for any path other than /stream.
        String answer = "{\"resultCount\":1,\"results\":[{\"kind\":\"song\",\"artistName\":\"Test Artist\","
                + "\"trackName\":\"Test Song\",\"artworkUrl100\":\"" + support.base + "/art.png\"}]}";
        AlbumArtCallback callback = new AlbumArtCallback(RadioPlayerService.instance);
        // No call object is passed; the callback is driven with the parsed response alone.
        callback.onResponse(null, Response.success((JsonObject) new JsonParser().parse(answer)));
        // The art is fetched over the network, so the view is polled until it holds a drawable.
        PlayerTestSupport.waitFor(() -> activity.albumArtLarge.getDrawable() != null);
        assertEquals(View.VISIBLE, activity.albumArtLarge.getVisibility());

        // With no results the large art view is hidden at once, without any waiting.
        callback.onResponse(null, Response.success((JsonObject) new JsonParser().parse("{\"resultCount\":0,\"results\":[]}")));
        assertEquals(View.GONE, activity.albumArtLarge.getVisibility());
    }

    @Test
    public void volumePopupSetsMusicVolume() throws Exception {
        MainActivity activity = support.openPlayer(1);
        activity.volumeButton.performClick();
        // The volume button opens a popup window, not a dialog, so its seek bar is found through
        // the latest popup.
        SeekBar bar = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.seek_bar_volume);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The bar's range matches the music stream, so one step is one volume step; setting
        // progress 3 writes volume 3 straight away.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        bar.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void exitPanelCancelMinimiseAndExit() throws Exception {
        MainActivity activity = openAndPlay();
        // Back does not leave the screen while playing; it shows the exit panel.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.exitLayout.getVisibility());
        activity.findViewById(R.id.txt_cancel).performClick();
        // Cancel hides the panel only after looper time passes, so 250 ms are idled before
        // checking.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(View.GONE, activity.exitLayout.getVisibility());

        activity.onBackPressed();
        activity.findViewById(R.id.txt_minimize).performClick();
        // Minimise hides the panel at once, but moving the task back waits on the looper, and
        // playback keeps going.
        assertEquals(View.GONE, activity.exitLayout.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertTrue(RadioPlayerService.isPlaying());

        activity.onBackPressed();
        // Exit finishes the activity, stops playback, makes the service stop itself and resets the
        // button to play.
        activity.findViewById(R.id.txt_exit).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(activity.isFinishing());
        assertFalse(RadioPlayerService.isPlaying());
        assertTrue(shadowOf(RadioPlayerService.instance).isStoppedBySelf());
        assertEquals(R.drawable.ic_button_play, iconOf(activity));
    }

    @Test
    public void exitPanelAfterRecreation() {
        // The activity is destroyed and rebuilt before the back press, so the check covers the
        // panel on the rebuilt instance; no stations are stored first.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.exitLayout.getVisibility());
        activity.findViewById(R.id.txt_cancel).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(View.GONE, activity.exitLayout.getVisibility());
    }

    /** Robolectric does not draw, so the drawer's slide is stepped as frames would. */
    static void settleDrawer(MainActivity activity) {
        // 60 frames of 16 ms give about 960 ms of slide, each computeScroll call moving the drawer
        // on before the looper advances.
        for (int i = 0; i < 60; i++) {
            activity.drawerLayout.computeScroll();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void drawerItemsOpenTheirTargets() {
        MainActivity activity = support.openPlayer(1);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clicks every toolbar child that has a content description, which here opens the start
        // drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i).getContentDescription() != null) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settleDrawer(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        // The permission item starts ActivityPermission; Robolectric records the intent instead of
        // launching it.
        activity.navigationView.getMenu().performIdentifierAction(R.id.drawer_permission, 0);
        assertEquals(ActivityPermission.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The social item shows ContentDialogFragment in fragment_container and closes the drawer,
        // so the slide is settled again before checking.
        activity.navigationView.getMenu().performIdentifierAction(R.id.drawer_social, 0);
        settleDrawer(activity);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ContentDialogFragment);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void offlinePlayShowsToast() {
        MainActivity activity = support.openPlayer(1);
        // With no active network, the press must show the toast and send no service intent.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.playButton.performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedService());
    }
}
