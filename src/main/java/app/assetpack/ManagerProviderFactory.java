/*
 * Builds a new AssetPackManager on each get from nine providers. The manager's constructor takes
 * them in the same order that this factory stores them.
 */
package app.assetpack;

import java.util.concurrent.Executor;

import core.DoubleCheck;
import core.Provider;
import support.ContextComponent;
import verify.Verifier;

/** Builds the app's asset pack manager. */
public final class ManagerProviderFactory implements Provider<AssetPackManager> {
    /**
     * Order matters: get reads p[0] as the extractor through p[8] as the verifier, the same order
     * the constructor fills the array.
     */
    public final Provider[] providers;

    public ManagerProviderFactory(Provider extractor, Provider service, Provider listener, Provider component, Provider updater, Provider store, Provider policy, Provider executor, Provider verifier) {
        this.providers = new Provider[]{extractor, service, listener, component, updater, store, policy, executor, verifier};
    }

    @Override
    public AssetPackManager get() {
        Provider[] p = providers;
        // The service and listener providers (p[1], p[2]) are wrapped with DoubleCheck.lazy, not
        // called, so building the manager does not build them.
        return new AssetPackManager((AssetPackExtractor) p[0].get(), DoubleCheck.lazy(p[1]), DoubleCheck.lazy(p[2]), (ContextComponent) p[3].get(), (PackStateUpdater) p[4].get(), (PackStore) p[5].get(), (PackPolicy) p[6].get(), (Executor) p[7].get(), (Verifier) p[8].get());
    }
}
