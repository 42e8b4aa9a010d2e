/*
 * Tests the start screen and the home menu under Robolectric. The splash screen must store the
 * shipped radio, the two social links and the settings, then open HomeActivity, or open
 * ActivityRedirect when a redirect URL is present by the time the screen is chosen. Home cards
 * must start the player, show a web page fragment that back closes, share text, rate through the
 * store or the web link depending on which can be resolved, and show the manifest version. A last
 * test checks that failed interstitial loads are retried with a delay that doubles up to a cap.
 */
package com.renratro.radiosoumirock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.renratro.radiosoumirock.activities.ActivityRedirect;
import com.renratro.radiosoumirock.activities.ActivitySplash;
import com.renratro.radiosoumirock.activities.HomeActivity;
import com.renratro.radiosoumirock.activities.MainActivity;
import com.renratro.radiosoumirock.database.dao.AppDatabase;
import com.renratro.radiosoumirocknettiradio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.radio.database.RadioItem;
import fragments.TimerDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class StartAndHomeMenuTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * One shadow of the main looper, shared by all tests in the class, so they can idle it or
     * advance its clock.
     */
    ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void freshDatabase() {
        AppDatabase.instance = null;
    }

    /**
     * Pops the next started activity from the queue, or returns null when nothing was started.
     */
    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startStoresShippedConfigAndOpensHome() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Idling runs the queued configuration work and the choice of the next screen before the
        // database and preferences are read.
        looper.idle();
        RadioItem radio = AppDatabase.getInstance(app).getDao().getAllRadios().get(0);
        assertEquals("Sample Radio", radio.name);
        assertEquals("Rock", radio.genre);
        assertEquals("http://localhost:8000/stream.mp3", radio.url);
        assertEquals("http://localhost:8000/logo.png", radio.imageUrl);
        assertEquals(2, AppDatabase.getInstance(app).getDao().getAllSocials().size());
        SharedPreferences prefs = app.getSharedPreferences("setting", 0);
        assertEquals("true", prefs.getString("image_album_art", null));
        assertEquals(0xFFF59E0B, prefs.getInt("second", 0));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void setRedirectUrlOpensRedirectScreen() {
        Robolectric.buildActivity(ActivitySplash.class).create();
        SharedPreferences prefs = app.getSharedPreferences("setting", 0);
        // Run the config runnables one by one; the last setting is followed by the screen choice.
        while (!prefs.contains("second")) {
            looper.runOneTask();
        }
        prefs.edit().putString("redirect_url", "https://example.com/new-app").apply();
        looper.idle();
        assertEquals(ActivityRedirect.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void radioCardStartsPlayer() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_activity).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pageCardShowsUrlAndBackClosesIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.weather_activity).performClick();
        looper.idle();
        TimerDialogFragment page = (TimerDialogFragment) home.getSupportFragmentManager().findFragmentById(android.R.id.content);
        WebView webView = page.requireView().findViewById(R.id.web_view);
        assertEquals(home.getString(R.string.weather_url), shadowOf(webView).getLastLoadedUrl());
        // After back and 300 ms of looper time, the back stack must be empty and no fragment may
        // remain in the content view.
        page.requireView().findViewById(R.id.btn_back).performClick();
        looper.idleFor(Duration.ofMillis(300));
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(null, home.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }

    @Test
    public void shareSendsTextAndRateFallsBackToWebLink() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.share_activity).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(home.getString(R.string.share_content)));

        // With activity checks on, starting an intent that nothing resolves throws, so the rate
        // button must pick a target that resolves.
        shadowOf(app).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=com.renratro.radiosoumirocknettiradio";
        // With only the web link resolvable, rate must open the web link; once the market intent
        // also resolves, rate must open the market link instead.
        handles(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), "browser");
        home.findViewById(R.id.rate_activity).performClick();
        assertEquals(web, nextStarted().getDataString());

        String market = "market://details?id=com.renratro.radiosoumirocknettiradio";
        handles(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), "store");
        home.findViewById(R.id.rate_activity).performClick();
        assertEquals(market, nextStarted().getDataString());
    }

    /**
     * Registers a fake activity in package pkg that resolves exactly this intent.
     */
    void handles(Intent intent, String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void aboutShowsManifestVersion() throws Exception {
        // The version is read from the package manager so the expected text follows the manifest
        // and is not fixed in the test.
        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.about_activity).performClick();
        TextView version = ShadowDialog.getLatestDialog().findViewById(R.id.txt_app_version);
        assertEquals(home.getString(R.string.sub_about_app_version) + " " + versionName, version.getText().toString());
    }

    @Test
    public void interstitialFailuresRetryWithDoublingDelay() {
        // The ad stand-in never fills, so every load fails and the next retry waits twice as long.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        looper.idle();
        // The expected delays double from 2 s and stay at 64 s once reached; for each one, the
        // count must not change 1 ms before the deadline and must rise by one exactly at it.
        for (int seconds : new int[]{2, 4, 8, 16, 32, 64, 64}) {
            int failures = home.retryCount;
            looper.idleFor(Duration.ofMillis(seconds * 1000L - 1));
            assertEquals(failures, home.retryCount);
            looper.idleFor(Duration.ofMillis(1));
            assertEquals(failures + 1, home.retryCount);
        }
    }
}
