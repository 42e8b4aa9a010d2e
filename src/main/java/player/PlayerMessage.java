package player;

/** A message of a given type and payload for a target, marked once it was processed. */
public class PlayerMessage {
    /** Receives the messages sent to it. */
    public interface Target {
        void handleMessage(int type, Object payload) throws PlaybackException;
    }

    public final Target target;
    public final int type;
    public final Object payload;
    public boolean delivered;
    public boolean processed;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    /**
     * Synchronized so threads see both flags together; delivered stays true once set, since it is
     * or-ed in.
     */
    public synchronized void markAsProcessed(boolean isDelivered) {
        this.delivered |= isDelivered;
        this.processed = true;
    }
}
