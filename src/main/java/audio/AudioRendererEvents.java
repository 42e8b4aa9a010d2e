package audio;

import decoder.DecoderCounters;

/** Events of an audio renderer. */
public interface AudioRendererEvents {
    /**
     * Receives the renderer's decoder counters when it is enabled.
     */
    void onEnabled(DecoderCounters counters);

    void onDisabled(DecoderCounters counters);

    /** Hands the renderer's events to its listener. */
    final class EventDispatcher {
        public final AudioRendererEvents listener;

        /**
         * Holds the single listener that gets the events.
         */
        public EventDispatcher(AudioRendererEvents listener) {
            this.listener = listener;
        }
    }
}
