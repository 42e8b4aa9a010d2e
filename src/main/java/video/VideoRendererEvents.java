package video;

import android.view.Surface;

import player.TrackFormat;

/** Events of a video renderer. */
public interface VideoRendererEvents {
    /**
     * Called with the new input format, as handed to renderer listeners.
     */
    void onInputFormatChanged(TrackFormat format);

    void onSurfaceRendered(Surface surface);

    /** Hands the renderer's events to its listener. */
    final class EventDispatcher {
        public final VideoRendererEvents listener;

        public EventDispatcher(VideoRendererEvents listener) {
            this.listener = listener;
        }
    }
}
