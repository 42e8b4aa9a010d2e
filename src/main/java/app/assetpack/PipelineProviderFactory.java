/*
 * Serves two kinds of object from one Provider class. The constructor that is used sets kind, and
 * get reads the same six-slot array differently for each kind. Kind 0 builds a new PackPipeline on
 * each call, and kind 1 builds a new LocalTestingSession.
 */
package app.assetpack;

import android.content.Context;

import java.util.concurrent.Executor;

import core.DoubleCheck;
import core.Provider;
import verify.Verifier;

/** Kind 0 builds the install pipeline, 1 the local testing session. */
public final class PipelineProviderFactory implements Provider {
    public final int kind;
    public final Provider[] providers;

    public PipelineProviderFactory(Provider extractor, Provider service, Provider updater, Provider executor, Provider store, Provider verifier) {
        this.kind = 0;
        this.providers = new Provider[]{extractor, service, updater, executor, store, verifier};
    }

    /**
     * The trailing int only tells this overload apart from the other one; its value is never read.
     */
    public PipelineProviderFactory(Provider localTestingDir, Provider listener, Provider store, Provider context, Provider callback, Provider executor, int marker) {
        this.kind = 1;
        this.providers = new Provider[]{localTestingDir, listener, store, context, callback, executor};
    }

    @Override
    public Object get() {
        Provider[] p = providers;
        if (kind == 0) {
            // Slot 1, the service, is wrapped lazily; every other slot is called now.
            return new PackPipeline((AssetPackExtractor) p[0].get(), DoubleCheck.lazy(p[1]), (PackStateUpdater) p[2].get(), (Executor) p[3].get(), (PackStore) p[4].get(), (Verifier) p[5].get());
        }
        // Any kind other than 0 ends up here. Slot 0 must supply the local testing directory as a
        // String, and slot 1, here the listener, is wrapped lazily.
        return new LocalTestingSession((String) p[0].get(), DoubleCheck.lazy(p[1]), (PackStore) p[2].get(), (Context) p[3].get(), (ExtractionCallback) p[4].get(), (Executor) p[5].get());
    }
}
