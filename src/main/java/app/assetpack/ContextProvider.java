/*
 * Supplies the Context held by a ContextModule, passing it through Preconditions.checkNotNull on
 * every get() rather than at construction.
 */
package app.assetpack;

import android.content.Context;

import core.Preconditions;
import core.Provider;

public final class ContextProvider implements Provider<Context> {
    public final ContextModule contextModule;

    @Override
    public final Context get() {
        Context context = this.contextModule.context;
        Preconditions.checkNotNull(context);
        return context;
    }

    public ContextProvider(ContextModule contextModule) {
        this.contextModule = contextModule;
    }
}
