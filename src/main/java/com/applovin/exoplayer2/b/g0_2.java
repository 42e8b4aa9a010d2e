package com.applovin.exoplayer2.b;

import android.content.Intent;
import android.view.Surface;

import com.renratro.radiosoumirock.services.RadioPlayerService;

import audio.AudioRendererEvents;
import decoder.DecoderCounters;
import video.VideoRendererEvents;

/**
 * Runs one of several fixed calls chosen by c. d and e are the arguments, cast per case.
 */
public final class g0_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public g0_2(Object obj, Object obj2, int i) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    public final void run() {
        switch (this.c) {
            case 0:
                g_2.a_2.d((g_2.a_2) this.d, (Exception) this.e);
                return;
            case 1:
                com.applovin.exoplayer2.d.g_2.a_2.d((com.applovin.exoplayer2.d.g_2.a_2) this.d,
                        (com.applovin.exoplayer2.d.g_2) this.e);
                return;
            case 2:
                com.applovin.exoplayer2.m.n_2.a_2.a((com.applovin.exoplayer2.m.n_2.a_2) this.d, (Exception) this.e);
                return;
            case 3:
                RadioPlayerService radioPlayerService = (RadioPlayerService) this.d;
                Intent intent = (Intent) this.e;
                radioPlayerService.handleIntent(intent);
                return;
            case 4:
                AudioRendererEvents.EventDispatcher audioDispatcher = (AudioRendererEvents.EventDispatcher) this.d;
                DecoderCounters counters = (DecoderCounters) this.e;
                audioDispatcher.listener.onEnabled(counters);
                return;
            // Any c other than 0 to 4 lands here and reports the rendered surface.
            default:
                VideoRendererEvents.EventDispatcher videoDispatcher = (VideoRendererEvents.EventDispatcher) this.d;
                Surface surface = (Surface) this.e;
                videoDispatcher.listener.onSurfaceRendered(surface);
                return;
        }
    }
}
