/*
 * Runs small runnables, each built from a target object, an argument and an integer, and judges
 * every one only by what its single run() call does to that target or to listeners. The listeners
 * that tests install append what they receive to the shared calls list, so one list equality
 * checks both what arrived and in what order. The cases cover a provider that accepts its delegate
 * once, delivery of a player message whose handler may throw, a finished job, a task completion
 * source getting a value or an exception, and event dispatchers reaching renderer and library
 * listeners.
 */
package com.applovin.exoplayer2;

import static org.junit.Assert.*;

import android.view.Surface;

import com.applovin.exoplayer2.b.e0_2;
import com.applovin.exoplayer2.b.g0_2;
import com.applovin.exoplayer2.d.c0_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJobService;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import audio.AudioRendererEvents;
import components.DeferredProvider;
import core.Provider;
import decoder.DecoderCounters;
import events.Event;
import events.EventHandler;
import player.PlaybackException;
import player.PlayerImplInternal;
import player.PlayerMessage;
import player.TrackFormat;
import tasks.ResultTask;
import video.VideoRendererEvents;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnablesTest {
    /**
     * JUnit builds a new instance for every test method, so this list starts empty in each test
     * and fills in the order listeners are reached.
     */
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void deferredProviderTakesItsDelegateOnce() {
        DeferredProvider provider = new DeferredProvider();
        // The handler is set to something non-null first, so the assertion after the run can show
        // that taking the delegate clears it to null.
        provider.handler = new androidx.room.s_2(0);
        Provider delegate = () -> "value";
        new e0_2(provider, delegate, 2).run();
        assertSame(delegate, provider.delegate);
        assertNull(provider.handler);
        // A second delegate for the same provider must fail with IllegalStateException and leave
        // the first delegate in place, which the next line checks.
        assertThrows(IllegalStateException.class, () -> new e0_2(provider, (Provider) () -> "other", 2).run());
        assertSame(delegate, provider.delegate);
    }

    @Test
    public void playerMessageIsDeliveredAndMarkedProcessedEvenWhenItFails() {
        PlayerMessage message = new PlayerMessage((type, payload) -> calls.add(type + ":" + payload), 7, "p");
        new e0_2(new PlayerImplInternal(), message, 3).run();
        assertEquals(List.of("7:p"), calls);
        assertTrue(message.processed && message.delivered);
        // The handler throws PlaybackException inside the lambda, and the run is expected to
        // surface it as the cause of a RuntimeException while still marking the message both
        // processed and delivered.
        PlayerMessage failing = new PlayerMessage((type, payload) -> {
            throw new PlaybackException("bad");
        }, 1, null);
        RuntimeException e = assertThrows(RuntimeException.class, () -> new e0_2(new PlayerImplInternal(), failing, 3).run());
        assertTrue(e.getCause() instanceof PlaybackException);
        assertTrue(failing.processed && failing.delivered);
    }

    @Test
    public void jobServiceIsToldTheJobFinished() {
        JobInfoSchedulerService service = new JobInfoSchedulerService();
        // Passing null as the argument must be enough: the shadow then reports the job finished
        // with no reschedule asked for.
        new e0_2(service, null, 1).run();
        ShadowJobService shadow = Shadow.extract(service);
        assertTrue(shadow.getIsJobFinished());
        assertFalse(shadow.getIsRescheduleNeeded());
    }

    @Test
    public void resultTaskCompletesItsSourceWithValueOrException() {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        // The cast gives the lambda a target type, and the returned 42 must become the task's
        // result.
        new c0_2((ResultTask) () -> 42, ok, 5).run();
        assertEquals(42, ok.getTask().getResult());
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        Exception boom = new Exception("boom");
        // The exception thrown by the task must reach the source as the very same instance, which
        // assertSame checks, not as a wrapped copy.
        new c0_2((ResultTask) () -> {
            throw boom;
        }, failed, 5).run();
        assertSame(boom, failed.getTask().getException());
    }

    @Test
    public void eventsReachTheirListeners() {
        Event event = new Event();
        // The entry pairs the handler calls::add with a null value, and the event itself must be
        // what the handler receives, so it becomes the first element of calls.
        new c0_2(new AbstractMap.SimpleEntry<EventHandler, Object>(calls::add, null), event, 4).run();
        VideoRendererEvents video = new VideoRendererEvents() {
            public void onInputFormatChanged(TrackFormat format) { calls.add(format); }
            public void onSurfaceRendered(Surface surface) { calls.add(surface); }
        };
        AudioRendererEvents audio = new AudioRendererEvents() {
            public void onEnabled(DecoderCounters counters) { calls.add("on"); calls.add(counters); }
            public void onDisabled(DecoderCounters counters) { calls.add("off"); calls.add(counters); }
        };
        TrackFormat format = new TrackFormat();
        Surface surface = new Surface(new android.graphics.SurfaceTexture(0));
        DecoderCounters counters = new DecoderCounters();
        // Both video lines use a dispatcher around the same listener; the runnable class and
        // integer decide the callback, so format must reach onInputFormatChanged and surface must
        // reach onSurfaceRendered.
        new e0_2(new VideoRendererEvents.EventDispatcher(video), format, 9).run();
        new g0_2(new VideoRendererEvents.EventDispatcher(video), surface, 5).run();
        // On the audio dispatcher the run with 4 must reach onEnabled and the run with 6 must
        // reach onDisabled, giving "on", counters and then "off", counters in calls.
        new g0_2(new AudioRendererEvents.EventDispatcher(audio), counters, 4).run();
        new c0_2(new AudioRendererEvents.EventDispatcher(audio), counters, 6).run();
        // This equality holds only if each run reaches its listener before run() returns, because
        // the list order must match the order of the run calls above.
        assertEquals(List.of(event, format, surface, "on", counters, "off", counters), calls);
    }

    @Test
    public void libraryDispatchersReachTheirListeners() {
        com.applovin.exoplayer2.c.e_2 counters = new com.applovin.exoplayer2.c.e_2();
        Exception error = new Exception();
        com.applovin.exoplayer2.b.g_2 audio = new com.applovin.exoplayer2.b.g_2() {
            public void a(com.applovin.exoplayer2.c.e_2 c) { calls.add(c); }
            public void a(Exception e) { calls.add(e); }
        };
        com.applovin.exoplayer2.d.g_2 drm = new com.applovin.exoplayer2.d.g_2() {
            public void a(int window) { calls.add("loaded" + window); }
            public void b(int window) { calls.add("restored" + window); }
        };
        com.applovin.exoplayer2.m.n_2 video = new com.applovin.exoplayer2.m.n_2() {
            public void a(Exception e) { calls.add(e); }
            public void a(String name) { calls.add(name); }
        };
        // The anonymous listeners overload a on the argument type, so the counters and the
        // Exception each land through the matching overload.
        new e0_2(new com.applovin.exoplayer2.b.g_2.a_2(audio), counters, 0).run();
        new g0_2(new com.applovin.exoplayer2.b.g_2.a_2(audio), error, 0).run();
        // The integer given to the dispatcher constructor comes back in the label: 3 here yields
        // "loaded3", and 4 on the next line yields "restored4".
        new g0_2(new com.applovin.exoplayer2.d.g_2.a_2(3, null), drm, 1).run();
        new c0_2(new com.applovin.exoplayer2.d.g_2.a_2(4, null), drm, 0).run();
        new g0_2(new com.applovin.exoplayer2.m.n_2.a_2(video), error, 2).run();
        new c0_2(new com.applovin.exoplayer2.m.n_2.a_2(video), "decoder", 1).run();
        // Six runs give six entries, and error appears twice because both the audio listener and
        // the video listener receive it.
        assertEquals(List.of(counters, error, "loaded3", "restored4", error, "decoder"), calls);
    }
}
