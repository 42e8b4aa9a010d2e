/*
 * Holds what the install pipeline is made of: the extractor, the pack service, the state updater,
 * an executor, the store and the verifier. The service is kept as a Lazy handle and is not built
 * along with the pipeline.
 */
package app.assetpack;

import core.Lazy;
import java.util.concurrent.Executor;
import verify.Verifier;

/** The asset pack graph's install pipeline: holds what it is built from. */
public final class PackPipeline {
    public final AssetPackExtractor extractor;
    public final Lazy<LocalAssetPackManager> service;
    public final PackStateUpdater updater;
    public final Executor executor;
    public final PackStore store;
    public final Verifier verifier;

    public PackPipeline(AssetPackExtractor extractor, Lazy<LocalAssetPackManager> service, PackStateUpdater updater, Executor executor, PackStore store, Verifier verifier) {
        this.extractor = extractor;
        this.service = service;
        this.updater = updater;
        this.executor = executor;
        this.store = store;
        this.verifier = verifier;
    }
}
