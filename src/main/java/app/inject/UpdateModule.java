package app.inject;

import android.content.Context;

/**
 * Holds the context the update component is built from.
 */
public final class UpdateModule {
    public final Context context;

    /**
     * The int argument is not kept; only the context is stored.
     */
    public UpdateModule(Context context, int unused) {
        this.context = context;
    }
}
