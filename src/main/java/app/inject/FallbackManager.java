package app.inject;

import android.content.Context;

/**
 * Built by the update component beside the manager; holds its context.
 */
public final class FallbackManager {
    public final Context context;

    public FallbackManager(Context context) {
        // Holds the context as passed; nothing else is set up here.
        this.context = context;
    }
}
