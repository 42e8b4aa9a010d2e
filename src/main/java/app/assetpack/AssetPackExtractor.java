package app.assetpack;

import android.content.Context;

/** The asset pack graph's extractor: holds the context and callback it is built from. */
public final class AssetPackExtractor {
    public final Context context;
    public final ExtractionCallback callback;

    /**
     * Stores both references as given; nothing is checked here.
     */
    public AssetPackExtractor(Context context, ExtractionCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
