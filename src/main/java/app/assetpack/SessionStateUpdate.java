/*
 * Makes one change to PackStateUpdater's session map and is meant to run through perform, so that
 * it holds the updater's lock. Both kinds first require the session id to be present.
 */
package app.assetpack;

/** Kind 0 marks a session failed, kind 1 forgets it. */
public final class SessionStateUpdate {
    public static final int STATUS_FAILED = 5;

    public final PackStateUpdater updater;
    public final int sessionId;
    public final int kind;

    /**
     * The int only selects this kind-0 overload; its value is never read.
     */
    public SessionStateUpdate(PackStateUpdater updater, int sessionId, int marker) {
        this.updater = updater;
        this.sessionId = sessionId;
        this.kind = 0;
    }

    public SessionStateUpdate(PackStateUpdater updater, int sessionId) {
        this.updater = updater;
        this.sessionId = sessionId;
        this.kind = 1;
    }

    public void run() {
        // An unknown id throws instead of adding a failed entry or quietly removing nothing, and
        // perform passes that exception on to its caller.
        if (!updater.sessions.containsKey(sessionId)) {
            throw new PackStateException("Could not find session " + sessionId);
        }
        if (kind == 0) {
            updater.sessions.put(sessionId, STATUS_FAILED);
        } else {
            updater.sessions.remove(sessionId);
        }
    }
}
