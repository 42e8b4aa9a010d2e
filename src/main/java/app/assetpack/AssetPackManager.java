/*
 * Holds every piece the asset pack manager is made of: the extractor, the pack service, the
 * session listener, the context component, the state updater, the store, the policy, the executor
 * and the verifier. The service and the listener are held as Lazy handles, so building the manager
 * does not build them. Every other piece arrives already built.
 */
package app.assetpack;

import core.Lazy;
import java.util.concurrent.Executor;
import support.ContextComponent;
import verify.Verifier;

/** The app's asset pack manager: holds the graph's pieces it is built from. */
public final class AssetPackManager {
    public final AssetPackExtractor extractor;
    public final Lazy<LocalAssetPackManager> service;
    public final Lazy<PackListener> listener;
    public final ContextComponent component;
    public final PackStateUpdater updater;
    public final PackStore store;
    public final PackPolicy policy;
    public final Executor executor;
    public final Verifier verifier;

    public AssetPackManager(AssetPackExtractor extractor, Lazy<LocalAssetPackManager> service, Lazy<PackListener> listener, ContextComponent component, PackStateUpdater updater, PackStore store, PackPolicy policy, Executor executor, Verifier verifier) {
        this.extractor = extractor;
        this.service = service;
        this.listener = listener;
        this.component = component;
        this.updater = updater;
        this.store = store;
        this.policy = policy;
        this.executor = executor;
        this.verifier = verifier;
    }
}
