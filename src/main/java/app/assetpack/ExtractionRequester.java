package app.assetpack;

import core.Lazy;

/** The asset pack graph's extraction requester: holds what it is built from. */
public final class ExtractionRequester {
    public final AssetPackExtractor extractor;
    public final Lazy<LocalAssetPackManager> service;
    public final Lazy<PackListener> listener;
    public final PackStore store;

    /**
     * service and listener stay Lazy, so building a requester never resolves either; the listener
     * may not exist yet.
     */
    public ExtractionRequester(AssetPackExtractor extractor, Lazy<LocalAssetPackManager> service, Lazy<PackListener> listener, PackStore store) {
        this.extractor = extractor;
        this.service = service;
        this.listener = listener;
        this.store = store;
    }
}
