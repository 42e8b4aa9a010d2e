package app.assetpack;

import android.content.Context;

/** The asset pack graph's downloader: holds the context and extractor it is built from. */
public final class AssetPackDownloader {
    public final Context context;
    public final AssetPackExtractor extractor;

    /**
     * Stores both references as given; nothing is copied or checked here.
     */
    public AssetPackDownloader(Context context, AssetPackExtractor extractor) {
        this.context = context;
        this.extractor = extractor;
    }
}
