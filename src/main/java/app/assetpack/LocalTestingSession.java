package app.assetpack;

import android.content.Context;
import core.Lazy;
import java.util.concurrent.Executor;

/** Stands for the store's service when the manifest names a local testing directory; holds what it is built from. */
public final class LocalTestingSession implements LocalAssetPackManager {
    public final String localTestingDir;
    public final Lazy<PackListener> listener;
    public final PackStore store;
    public final Context context;
    public final ExtractionCallback callback;
    public final Executor executor;

    /**
     * All six values are stored as given; only listener is deferred behind a Lazy and resolved on
     * first use.
     */
    public LocalTestingSession(String localTestingDir, Lazy<PackListener> listener, PackStore store, Context context, ExtractionCallback callback, Executor executor) {
        this.localTestingDir = localTestingDir;
        this.listener = listener;
        this.store = store;
        this.context = context;
        this.callback = callback;
        this.executor = executor;
    }
}
