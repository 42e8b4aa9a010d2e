/*
 * Keeps each extraction session's status code by session id and applies SessionStateUpdate changes
 * to that map while holding a lock, so updates made through perform never overlap.
 */
package app.assetpack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import core.Lazy;

/** Holds the status of each extraction session and runs updates to it one at a time. */
public final class PackStateUpdater {
    /**
     * Maps a session id to its status code. It is a plain HashMap, so only access made through
     * perform is serialised.
     */
    public final Map<Integer, Integer> sessions = new HashMap<>();
    public final ReentrantLock lock = new ReentrantLock();
    public final AssetPackExtractor extractor;
    public final Lazy<LocalAssetPackManager> service;
    public final PackStore store;
    public final Executor executor;

    public PackStateUpdater(AssetPackExtractor extractor, Lazy<LocalAssetPackManager> service, PackStore store, Executor executor) {
        this.extractor = extractor;
        this.service = service;
        this.store = store;
        this.executor = executor;
    }

    public void perform(SessionStateUpdate update) {
        // The lock is taken before the try and released in finally, so it is freed even when the
        // update throws, as it does for an unknown session id. The exception still reaches the
        // caller.
        lock.lock();
        try {
            update.run();
        } finally {
            lock.unlock();
        }
    }
}
