package app.assetpack;

import android.content.Context;

/** The context the asset pack graph is built on. */
public final class ContextModule {
    public final Context context;

    /**
     * Stores the context exactly as passed; callers choose which context it is.
     */
    public ContextModule(Context context) {
        this.context = context;
    }
}
