package app.assetpack;

/** A state update named a session the updater does not know. */
public final class PackStateException extends RuntimeException {
    /**
     * Thrown by SessionStateUpdate.run for an unknown session id; it is unchecked.
     */
    public PackStateException(String message) {
        super(message);
    }
}
