/*
 * Gives each test a loopback HTTP server plus helpers to open the player screen, start the player
 * service and wait on conditions. The constructor resets static state and starts the server; every
 * connection gets its own thread, requests naming /stream receive a 60-second ICY stream and all
 * other requests receive PNG bytes. close releases the player, the database and the server, then
 * resets static state again.
 */
package com.renratro.radiosoumirock.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renratro.radiosoumirock.activities.MainActivity;
import com.renratro.radiosoumirock.database.dao.AppDatabase;
import com.renratro.radiosoumirock.services.RadioPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import utils.PlaybackState;

/** A 127.0.0.1 server with an MP3 stream carrying ICY titles, and the player screen over it. */
final class PlayerTestSupport {
    /**
     * The title written into every metadata block; tests wait for the screen to show it.
     */
    static final String TITLE = "Test Artist - Test Song";
    /**
     * Bytes of audio between metadata blocks, also sent as the icy-metaint header so the player
     * knows where the blocks fall.
     */
    static final int METAINT = 8000;
    /**
     * Body served for any request whose first line lacks /stream, such as the art URLs.
     */
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    ServerSocket server;
    String base;
    ServiceController<RadioPlayerService> service;

    /**
     * Clears the static fields of the service, the playback state and the database singleton,
     * which would otherwise carry one test's station, player or database into the next.
     */
    static void resetState() {
        RadioPlayerService.instance = null;
        RadioPlayerService.currentStation = null;
        RadioPlayerService.activity = null;
        PlaybackState.stations.clear();
        PlaybackState.stationIndex = 0;
        PlaybackState.isPlaying = false;
        PlaybackState.metadata = null;
        PlaybackState.enabled = false;
        AppDatabase.instance = null;
    }

    PlayerTestSupport() throws IOException {
        resetState();
        // A plain socket server: the ICY header must go out in lower case, as radio servers send
        // it and as the player looks it up.
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> serve(socket)).start();
                } catch (IOException closed) {
                    return;
                }
            }
        });
        // A daemon thread, so a server left open does not keep the JVM alive.
        accept.setDaemon(true);
        accept.start();
        base = "http://127.0.0.1:" + server.getLocalPort();
    }

    static void serve(Socket socket) {
        try (Socket s = socket; OutputStream out = s.getOutputStream()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String request = in.readLine();
            // Skips the request headers up to the blank line; only the request line decides the
            // answer.
            for (String line = request; line != null && !line.isEmpty(); line = in.readLine()) {
            }
            if (request.contains("/stream")) {
                out.write(("HTTP/1.0 200 OK\r\nContent-Type: audio/mpeg\r\nicy-metaint: " + METAINT + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                // HTTP/1.0 with no length header: the stream ends when the socket closes after the
                // last frame.
                out.write(icyStream(60));
            } else {
                out.write(("HTTP/1.0 200 OK\r\nContent-Type: image/png\r\nContent-Length: " + PNG.length + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(PNG);
            }
        } catch (IOException closedByPlayer) {
        }
    }

    /**
     * Silent MP3 frames (MPEG-1 layer III, 128 kb/s, 44.1 kHz, 417 bytes each), a metadata block
     * after every METAINT bytes. Robolectric has no MP3 decoder, so the player plays on the
     * looper's clock, and the title at the start is shown at once.
     */
    static byte[] icyStream(int seconds) {
        // At 44.1 kHz an MPEG-1 layer III frame holds 1152 samples, about 38 frames a second, so
        // 60 seconds give 60 × 38 × 417 = 950,760 bytes.
        byte[] mp3 = new byte[seconds * 38 * 417];
        for (int i = 0; i < mp3.length; i += 417) {
            // Only the three header bytes of each frame are set; the rest stay zero.
            mp3[i] = (byte) 0xFF;
            mp3[i + 1] = (byte) 0xFB;
            mp3[i + 2] = (byte) 0x90;
        }
        byte[] text = ("StreamTitle='" + TITLE + "';").getBytes(StandardCharsets.UTF_8);
        // An ICY block is one length byte counting 16-byte units, then the text padded with zeros:
        // the 38-byte text rounds up to 3 units, so meta is 49 bytes and meta[0] is 3.
        byte[] meta = new byte[1 + (text.length + 15) / 16 * 16];
        meta[0] = (byte) ((text.length + 15) / 16);
        System.arraycopy(text, 0, meta, 1, text.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A block follows every 8000 audio bytes, including the last short chunk: 950,760 bytes
        // give 118 full chunks and one of 6,760, so 119 blocks.
        for (int i = 0; i < mp3.length; i += METAINT) {
            out.write(mp3, i, Math.min(METAINT, mp3.length - i));
            out.write(meta, 0, meta.length);
        }
        return out.toByteArray();
    }

    /** Stores the stations and opens the player screen; the stations load 50 ms after start. */
    MainActivity openPlayer(long... ids) {
        for (long id : ids) {
            AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getDao()
                    .insertRadio(id, "Station " + id, "Genre " + id, base + "/stream", base + "/art.png", base + "/art.png");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 100 ms of looper time covers the 50 ms load delay, so the screen is filled when this
        // returns.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** Hands the intent the screen sent to the service, creating the service on the first one. */
    void deliverServiceIntent(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedService();
        // Created once and kept, so pause and later plays reach the same service instance.
        if (service == null) {
            service = Robolectric.buildService(RadioPlayerService.class, intent).create();
        }
        service.withIntent(intent).startCommand(0, 1);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds, about 10 seconds, each advancing the main looper 10 ms and sleeping
        // 10 ms of real time so network threads can progress.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Fails the test if the condition still does not hold.
        assertTrue(condition.getAsBoolean());
    }

    void close() {
        // The player is released before the state reset drops the service reference that leads to
        // it.
        if (RadioPlayerService.instance != null && RadioPlayerService.instance.exoPlayer != null) {
            RadioPlayerService.instance.exoPlayer.release();
        }
        AppDatabase.instance.close();
        resetState();
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }
}
