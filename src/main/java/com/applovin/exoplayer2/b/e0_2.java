/*
 * Wraps a mode number and two untyped objects so that one fixed call can be posted as a Runnable
 * and run later, on whichever thread executes it. run() switches on mode, casts target and
 * argument to the types that case needs, and makes one call. A wrong pairing of mode and objects
 * fails with a ClassCastException only when run() executes, not at construction. All three fields
 * are final, so an instance repeats the same call each time it runs.
 */
package com.applovin.exoplayer2.b;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import components.DeferredProvider;
import core.Provider;
import player.PlaybackException;
import player.PlayerImplInternal;
import player.PlayerMessage;
import player.TrackFormat;
import video.VideoRendererEvents;

/**
 * Runs one of several fixed calls chosen by mode, passing target and argument cast to the types that case
 * expects.
 */
public final class e0_2 implements Runnable {
    /**
     * Selects the case in run(): 0 to 3 each pick a specific call, and any other value picks the
     * default.
     */
    public final int mode;
    public final Object target;
    public final Object argument;

    public e0_2(Object target, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                g_2.a_2.h((g_2.a_2) this.target, (com.applovin.exoplayer2.c.e_2) this.argument);
                return;
            case 1:
                JobService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                // Passing false as needsReschedule reports the job as done without asking the
                // scheduler to queue it again.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 2:
                DeferredProvider provider = (DeferredProvider) this.target;
                Provider delegate = (Provider) this.argument;
                // A delegate other than the empty marker means a delegate was already delivered,
                // so a second delivery is refused before any state changes.
                if (provider.delegate != DeferredProvider.EMPTY_DELEGATE) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                androidx.room.s_2 handler;
                // Under the provider's lock the handler is taken and cleared and the delegate is
                // set in one step, so another thread holding that lock sees either the old pair or
                // the new one.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = delegate;
                }
                // throws if no handler was set
                handler.getClass();
                return;
            case 3:
                PlayerImplInternal internal = (PlayerImplInternal) this.target;
                PlayerMessage message = (PlayerMessage) this.argument;
                internal.getClass();
                try {
                    // empty block only acquires the message's lock
                    synchronized (message) {
                    }
                    // The finally marks the message processed whether the handler returns or
                    // throws.
                    try {
                        message.target.handleMessage(message.type, message.payload);
                        return;
                    } finally {
                        message.markAsProcessed(true);
                    }
                } catch (PlaybackException e) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            // Any mode other than 0 to 3 lands here.
            default:
                VideoRendererEvents.EventDispatcher dispatcher = (VideoRendererEvents.EventDispatcher) this.target;
                TrackFormat format = (TrackFormat) this.argument;
                dispatcher.listener.onInputFormatChanged(format);
                return;
        }
    }
}
