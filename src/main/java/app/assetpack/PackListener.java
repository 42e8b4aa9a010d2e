/*
 * Holds what the session update listener is made of, including the ExtractorLooper it hands work
 * to. The service is kept as a Lazy handle, so building the listener does not build the service,
 * while every other piece arrives built.
 */
package app.assetpack;

import android.content.Context;
import core.Lazy;
import java.util.concurrent.Executor;

/** The asset pack graph's session update listener: holds the looper it feeds and what it is built from. */
public final class PackListener {
    public final Context context;
    public final PackStateUpdater updater;
    public final ExtractorLooper looper;
    public final Lazy<LocalAssetPackManager> service;
    public final PackStore store;
    public final PackPolicy policy;
    public final Executor executor;
    /**
     * A second executor, separate from executor; RegistryProviderFactory passes the two from its
     * seventh and eighth providers.
     */
    public final Executor listenerExecutor;

    public PackListener(Context context, PackStateUpdater updater, ExtractorLooper looper, Lazy<LocalAssetPackManager> service, PackStore store, PackPolicy policy, Executor executor, Executor listenerExecutor) {
        this.context = context;
        this.updater = updater;
        this.looper = looper;
        this.service = service;
        this.store = store;
        this.policy = policy;
        this.executor = executor;
        this.listenerExecutor = listenerExecutor;
    }
}
