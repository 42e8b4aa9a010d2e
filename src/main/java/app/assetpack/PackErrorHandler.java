package app.assetpack;

import verify.Verifier;

/** The asset pack graph's error handler: holds what it is built from. */
public final class PackErrorHandler {
    public final PackStateUpdater updater;
    public final AssetPackExtractor extractor;
    public final LazyPackHandler handler;
    public final Verifier verifier;

    /**
     * handler already wraps the service lazily, so the error handler takes it directly rather than
     * a Lazy.
     */
    public PackErrorHandler(PackStateUpdater updater, AssetPackExtractor extractor, LazyPackHandler handler, Verifier verifier) {
        this.updater = updater;
        this.extractor = extractor;
        this.handler = handler;
        this.verifier = verifier;
    }
}
