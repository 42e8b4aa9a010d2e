/*
 * Supplies the Context held by an UpdateModule, read from the module on each get; other factories
 * cast to this type to reach the module directly.
 */
package app.inject;

import android.content.Context;

import core.Preconditions;
import core.Provider;

public final class ContextProvider implements Provider {

    public final UpdateModule module;

    public ContextProvider(UpdateModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.module.context;
        Preconditions.checkNotNull(context);
        return context;
    }
}
