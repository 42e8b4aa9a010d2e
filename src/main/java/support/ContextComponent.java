package support;

import android.content.Context;

/** Holds the context of an injected graph. */
public final class ContextComponent {
    public final Context context;

    /**
     * The context is kept exactly as given, not swapped for the application context.
     */
    public ContextComponent(Context context) {
        this.context = context;
    }
}
