package components;

import core.Provider;

/** A provider whose delegate arrives later, once; the handler waits for it. */
public class DeferredProvider {
    /**
     * Get on this empty delegate returns null rather than failing.
     */
    public static final Provider EMPTY_DELEGATE = () -> null;

    public Provider delegate = EMPTY_DELEGATE;
    public androidx.room.s_2 handler;
}
