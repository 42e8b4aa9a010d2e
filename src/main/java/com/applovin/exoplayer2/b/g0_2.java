/*
 * Wraps a mode number and two untyped objects into a Runnable that makes one fixed call when run.
 * run() switches on mode, casts target and argument to that case's types, and calls a helper, a
 * service or a listener. A mismatched mode and object pair fails with a ClassCastException only at
 * run time.
 */
package com.applovin.exoplayer2.b;

import android.content.Intent;
import android.view.Surface;

import com.renratro.radiosoumirock.services.RadioPlayerService;

import audio.AudioRendererEvents;
import decoder.DecoderCounters;
import video.VideoRendererEvents;

/**
 * Runs one of several fixed calls chosen by mode, with target and argument cast per case.
 */
public final class g0_2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public g0_2(Object target, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (this.mode) {
            // Modes 0 to 2 forward to static helpers on nested a_2 classes, passing the target
            // first and the argument second.
            case 0:
                g_2.a_2.d((g_2.a_2) this.target, (Exception) this.argument);
                return;
            case 1:
                com.applovin.exoplayer2.d.g_2.a_2.d((com.applovin.exoplayer2.d.g_2.a_2) this.target,
                        (com.applovin.exoplayer2.d.g_2) this.argument);
                return;
            case 2:
                com.applovin.exoplayer2.m.n_2.a_2.a((com.applovin.exoplayer2.m.n_2.a_2) this.target, (Exception) this.argument);
                return;
            case 3:
                RadioPlayerService radioPlayerService = (RadioPlayerService) this.target;
                Intent intent = (Intent) this.argument;
                // The intent is handled on whatever thread runs this Runnable.
                radioPlayerService.handleIntent(intent);
                return;
            case 4:
                AudioRendererEvents.EventDispatcher audioDispatcher = (AudioRendererEvents.EventDispatcher) this.target;
                DecoderCounters counters = (DecoderCounters) this.argument;
                // Tells the audio listener that the renderer was enabled and passes its decoder
                // counters.
                audioDispatcher.listener.onEnabled(counters);
                return;
            // Any mode other than 0 to 4 lands here and reports the rendered surface.
            default:
                VideoRendererEvents.EventDispatcher videoDispatcher = (VideoRendererEvents.EventDispatcher) this.target;
                Surface surface = (Surface) this.argument;
                videoDispatcher.listener.onSurfaceRendered(surface);
                return;
        }
    }
}
