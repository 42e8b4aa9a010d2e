/*
 * Serves three kinds of object from one Provider class, fixed by the constructor that built it.
 * get switches on kind and casts each slot of the shared four-slot array for that kind. Kind 0
 * builds a PackStateUpdater, kind 1 an ExtractionRequester, and any other value a
 * PackErrorHandler.
 */
package app.assetpack;

import java.util.concurrent.Executor;

import core.DelegateProvider;
import core.DoubleCheck;
import core.Provider;
import verify.Verifier;

/**
 * Kind 0 builds the session state updater, 1 the extraction requester, 2 the error handler.
 * Providers that may not be filled yet are taken lazily.
 */
public final class StateProviderFactory implements Provider {
    public final int kind;
    public final Provider[] providers;

    public StateProviderFactory(Provider extractor, Provider service, Provider store, Provider executor) {
        this.kind = 0;
        this.providers = new Provider[]{extractor, service, store, executor};
    }

    /**
     * Slot 2 holds the listener. get only wraps it with DoubleCheck.lazy, so it is never called
     * while the requester is built.
     */
    public StateProviderFactory(Provider extractor, Provider service, DelegateProvider listener, Provider store) {
        this.kind = 1;
        this.providers = new Provider[]{extractor, service, listener, store};
    }

    /**
     * The int only selects this overload; its value is never read.
     */
    public StateProviderFactory(Provider updater, Provider extractor, Provider handler, Provider verifier, int marker) {
        this.kind = 2;
        this.providers = new Provider[]{updater, extractor, handler, verifier};
    }

    @Override
    public Object get() {
        Provider[] p = providers;
        switch (kind) {
            case 0:
                // Only slot 1, the service, is lazy here; the extractor, store and executor are
                // called now.
                return new PackStateUpdater((AssetPackExtractor) p[0].get(), DoubleCheck.lazy(p[1]), (PackStore) p[2].get(), (Executor) p[3].get());
            case 1:
                // Slots 1 and 2, the service and the listener, are both wrapped lazily; slots 0
                // and 3 are called now.
                return new ExtractionRequester((AssetPackExtractor) p[0].get(), DoubleCheck.lazy(p[1]), DoubleCheck.lazy(p[2]), (PackStore) p[3].get());
            default:
                // Reached for kind 2 and for any kind other than 0 or 1. All four slots are called
                // now, so the updater and handler are built before the error handler.
                return new PackErrorHandler((PackStateUpdater) p[0].get(), (AssetPackExtractor) p[1].get(), (LazyPackHandler) p[2].get(), (Verifier) p[3].get());
        }
    }
}
