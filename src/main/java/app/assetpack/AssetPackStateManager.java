package app.assetpack;

import core.Lazy;

/** The asset pack graph's state manager: holds the extractor and the service, reached on first use. */
public final class AssetPackStateManager {
    public final AssetPackExtractor extractor;
    public final Lazy<LocalAssetPackManager> service;

    /**
     * service is not resolved here; the Lazy is only held until its first use.
     */
    public AssetPackStateManager(AssetPackExtractor extractor, Lazy<LocalAssetPackManager> service) {
        this.extractor = extractor;
        this.service = service;
    }
}
