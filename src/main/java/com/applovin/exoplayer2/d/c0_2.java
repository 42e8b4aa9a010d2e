/*
 * Wraps a mode number and two untyped objects into a Runnable that performs one fixed action when
 * run. Depending on mode, it forwards to a player helper, refreshes a sleep-timer countdown,
 * updates a radio service's title and may start an album-art search, dispatches an event to a
 * handler, completes a task with a computed result, or reports a disabled audio renderer. Each
 * case casts target and argument to its own types, so a mismatched pair fails only at run time.
 */
package com.applovin.exoplayer2.d;

import android.widget.TextView;

import com.renratro.radiosoumirock.activities.MainActivity;
import com.renratro.radiosoumirock.services.RadioPlayerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.safedk.android.internal.partials.AppLovinNetworkBridge;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import api.ITunesApi;
import audio.AudioRendererEvents;
import callback.AlbumArtCallback;
import utils.PlaybackState;
import decoder.DecoderCounters;
import events.Event;
import events.EventHandler;
import metadata.StreamMetadata;
import tasks.ResultTask;

/**
 * Runs one of several fixed calls chosen by mode, passing target and argument cast to the types that case
 * expects.
 */
public final class c0_2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public c0_2(Object target, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                g_2.a_2.f((g_2.a_2) this.target, (com.applovin.exoplayer2.d.g_2) this.argument);
                return;
            case 1:
                com.applovin.exoplayer2.m.n_2.a_2.f((com.applovin.exoplayer2.m.n_2.a_2) this.target, (String) this.argument);
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                TextView textView = (TextView) this.argument;
                // The countdown is refreshed only when the timer flag is stored as on, and it uses
                // the stored sleep time, which is 0 if absent.
                if (mainActivity.sleepManager.prefs.getBoolean("isTimerOn", false)) {
                    mainActivity.updateCountdown(textView, mainActivity.sleepManager.prefs.getLong("sleepTime", 0));
                    return;
                }
                return;
            case 3:
                RadioPlayerService radioPlayerService = (RadioPlayerService) this.target;
                StreamMetadata.Info info = (StreamMetadata.Info) this.argument;
                // An empty title falls back to the name of the station at
                // PlaybackState.stationIndex, and no album art is looked up.
                if ("".equalsIgnoreCase(info.title)) {
                    radioPlayerService.updateTitle(PlaybackState.stations.get(PlaybackState.stationIndex).name);
                } else {
                    radioPlayerService.updateTitle(info.title);
                    // The album-art setting is stored as a string, so only the exact text true
                    // enables the lookup.
                    if (RadioPlayerService.prefsManager.prefs.getString("image_album_art", "false").equals("true")) {
                        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                        OkHttpClient.Builder client = new OkHttpClient.Builder();
                        // Builds a client with 5, 10 and 30 second connect, write and read
                        // timeouts and no response cache.
                        OkHttpClient client2 = client.connectTimeout(5, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).cache(null).build();
                        Retrofit.Builder retrofit = new Retrofit.Builder().baseUrl("https://itunes.apple.com/").addConverterFactory(GsonConverterFactory.create()).client(client2);
                        // The search takes the stream title with the fixed arguments music and 1,
                        // and the call is kept on the service.
                        radioPlayerService.albumArtCall = retrofit.build().create(ITunesApi.class).search(info.title, "music", 1);
                        // The call is queued asynchronously, and AlbumArtCallback receives the
                        // response along with the service.
                        AppLovinNetworkBridge.retrofitCall_enqueue(radioPlayerService.albumArtCall, new AlbumArtCallback(radioPlayerService));
                        return;
                    }
                    return;
                }
                break;
            case 4:
                ((EventHandler) ((Map.Entry) this.target).getKey()).handle((Event) this.argument);
                return;
            case 5:
                ResultTask resultTask = (ResultTask) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                resultTask.getClass();
                // A result or an exception from compute() completes the source either way, so no
                // exception escapes run().
                try {
                    taskCompletionSource.setResult(resultTask.compute());
                    return;
                } catch (Exception exception) {
                    taskCompletionSource.setException(exception);
                    return;
                }
            default:
                AudioRendererEvents.EventDispatcher dispatcher = (AudioRendererEvents.EventDispatcher) this.target;
                DecoderCounters counters = (DecoderCounters) this.argument;
                dispatcher.getClass();
                // empty block only acquires the counters' lock
                synchronized (counters) {
                }
                dispatcher.listener.onDisabled(counters);
                return;
        }
    }
}
