package app.assetpack;

import java.util.concurrent.ThreadFactory;

/** Named threads of the asset pack executors. */
public final class ThreadFactories {
    /**
     * Each call makes a new thread with a fixed name; daemon status is inherited from the creating
     * thread.
     */
    public static final ThreadFactory primaryThreadFactory = r -> new Thread(r, "AssetPackBackgroundExecutor");
    public static final ThreadFactory secondaryThreadFactory = r -> new Thread(r, "UpdateListenerExecutor");
}
