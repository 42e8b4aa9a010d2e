package app.assetpack;

import android.content.Context;

/** The asset pack graph's extraction callback: holds the app context. */
public final class ExtractionCallback {
    public final Context context;

    /**
     * Keeps the context as passed; nothing else is built here.
     */
    public ExtractionCallback(Context context) {
        this.context = context;
    }
}
