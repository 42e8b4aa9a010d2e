/*
 * Serves two kinds of object from one Provider class, chosen by the constructor that is used. Kind
 * 0 builds an ExtractorLooper from eight providers. Kind 1 builds the PackListener, whose third
 * provider must yield a built ExtractorLooper of the kind that kind 0 makes. In both kinds the
 * service provider is wrapped lazily rather than called.
 */
package app.assetpack;

import android.content.Context;

import java.util.concurrent.Executor;

import core.DoubleCheck;
import core.Provider;

/** Kind 0 builds the extractor looper, 1 the listener that feeds it session updates. */
public final class RegistryProviderFactory implements Provider {
    public final int kind;
    public final Provider[] providers;

    public RegistryProviderFactory(Provider updater, Provider service, Provider requester, Provider notifier, Provider verifier, Provider pipeline, Provider stateManager, Provider errorHandler) {
        this.kind = 0;
        this.providers = new Provider[]{updater, service, requester, notifier, verifier, pipeline, stateManager, errorHandler};
    }

    /**
     * The trailing int only selects this overload; its value is never read.
     */
    public RegistryProviderFactory(Provider context, Provider updater, Provider looper, Provider service, Provider store, Provider policy, Provider executor, Provider listenerExecutor, int marker) {
        this.kind = 1;
        this.providers = new Provider[]{context, updater, looper, service, store, policy, executor, listenerExecutor};
    }

    @Override
    public Object get() {
        Provider[] p = providers;
        if (kind == 0) {
            // The slots are read in the order the constructor stored them: updater, service,
            // requester, notifier, verifier, pipeline, state manager, error handler. Only slot 1
            // is lazy.
            return new ExtractorLooper((PackStateUpdater) p[0].get(), DoubleCheck.lazy(p[1]), (ExtractionRequester) p[2].get(), (PackNotifier) p[3].get(), (PackVerifier) p[4].get(), (PackPipeline) p[5].get(), (AssetPackStateManager) p[6].get(), (PackErrorHandler) p[7].get());
        }
        // Slot 2 is called at once, so the looper is obtained before the listener exists. Slot 3,
        // the service, is wrapped lazily instead.
        return new PackListener((Context) p[0].get(), (PackStateUpdater) p[1].get(), (ExtractorLooper) p[2].get(), DoubleCheck.lazy(p[3]), (PackStore) p[4].get(), (PackPolicy) p[5].get(), (Executor) p[6].get(), (Executor) p[7].get());
    }
}
