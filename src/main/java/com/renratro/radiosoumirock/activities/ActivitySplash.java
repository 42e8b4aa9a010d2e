/*
 * Reads the bundled config JSON on the main thread. It posts one runnable for the station and one
 * for each settings value to a main-looper Handler, then a last runnable that chooses the next
 * screen. A single Handler runs its posts in order, so every config runnable has run before the
 * navigation decision is made. A missing or malformed config ends the launch with an exception.
 */
package com.renratro.radiosoumirock.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.renratro.radiosoumirocknettiradio.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import app.ui.SplashInitRunnable;
import app.ui.SplashTaskRunnable;
import prefs.SleepTimerPrefs;
import utils.ConfigManager;

/**
 * Launcher: stores the config shipped in assets/config.json, then opens the home menu, or the
 * redirect screen when the config sets redirect_url.
 */
public class ActivitySplash extends AppCompatActivity {
    public ConfigManager configManager;
    public JSONObject configSource;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        configManager = new ConfigManager(this);
        Handler handler = new Handler(Looper.getMainLooper());
        try (InputStream in = getAssets().open("config.json")) {
            // An asset stream knows its whole length.
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            configSource = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            JSONObject station = configSource.getJSONObject("station");
            // getString throws JSONException when any of the five station keys is absent, and the
            // catch below turns that into a failed launch.
            handler.post(new SplashInitRunnable(this, station.getString("logo"), station.getString("name"),
                    station.getString("stream_url"), station.getString("background"), station.getString("genre")));
            // "settings" groups the values by kind: {"text": {...}, "color": {...}}.
            JSONObject settings = configSource.getJSONObject("settings");
            for (Iterator<String> kinds = settings.keys(); kinds.hasNext(); ) {
                String kind = kinds.next();
                JSONObject values = settings.getJSONObject(kind);
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Each value is posted with its key and the name of its group; getString turns
                    // a number or boolean value into its text form.
                    handler.post(new SplashTaskRunnable(this, key, kind, values.getString(key)));
                }
            }
        } catch (IOException | JSONException e) {
            // The exception is unchecked, so onCreate does not return normally and no further
            // screen is opened.
            throw new IllegalStateException("assets/config.json is missing or malformed", e);
        }
        // Runs after the config runnables above, so redirect_url is already stored.
        handler.post(() -> {
            // An absent or empty redirect_url leads to HomeActivity; any other value leads to
            // ActivityRedirect.
            String redirectUrl = new SleepTimerPrefs(this).prefs.getString("redirect_url", "");
            startActivity(new Intent(this, redirectUrl.isEmpty() ? HomeActivity.class : ActivityRedirect.class));
            // finish takes the splash off the back stack, so Back from the next screen does not
            // return here.
            finish();
        });
    }
}
