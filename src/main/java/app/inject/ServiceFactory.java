/*
 * Provides an UpdateManagerImpl built from the UpdateClient of the first provider and the Context
 * of the module behind the third. The second provider is asked for its FallbackManager on each get
 * before the manager is made.
 */
package app.inject;

import android.content.Context;

import core.Preconditions;
import core.Provider;

public final class ServiceFactory implements Provider {

    public final Provider<UpdateClient> clientProvider;

    public final Provider<FallbackManager> managerProvider;

    public final Provider<Context> contextProvider;

    public ServiceFactory(Provider<UpdateClient> provider, Provider<FallbackManager> provider2, Provider<Context> provider3) {
        this.clientProvider = provider;
        this.managerProvider = provider2;
        this.contextProvider = provider3;
    }

    @Override
    public final Object get() {
        UpdateClient client = (UpdateClient) this.clientProvider.get();
        FallbackManager manager = this.managerProvider.get();
        // The third provider is cast to ContextProvider and its module read directly, so any other
        // Provider type throws ClassCastException.
        UpdateModule module = ((ContextProvider) this.contextProvider).module;
        Context context = (Context) module.context;
        Preconditions.checkNotNull(context);
        return new UpdateManagerImpl(client, context);
    }
}
