package player;

/** Thrown by a message target that fails to handle a player message. */
public class PlaybackException extends Exception {
    /**
     * Checked, so callers of handleMessage must catch or declare it.
     */
    public PlaybackException(String message) {
        super(message);
    }
}
