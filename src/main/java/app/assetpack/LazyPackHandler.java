package app.assetpack;

import core.Lazy;

/** Holds the pack service, resolved on first use. */
public final class LazyPackHandler {
    public final Lazy<LocalAssetPackManager> service;

    /**
     * Resolving is left to the first get on service.
     */
    public LazyPackHandler(Lazy<LocalAssetPackManager> service) {
        this.service = service;
    }
}
