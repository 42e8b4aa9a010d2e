/*
 * Builds the update object graph from an UpdateModule. Each factory is wrapped with
 * DoubleCheck.wrap and given the providers it needs, so the order is: config, then client, then
 * fallback manager, then the manager implementation that is exposed as cacheProvider.
 */
package app.inject;

import core.DoubleCheck;
import core.Provider;

public final class AppComponent {
    public Provider<UpdateClient> clientProvider;

    public Provider<UpdateManager> cacheProvider;

    public ContextProvider moduleProvider;

    public AppComponent(UpdateModule module) {
        this.moduleProvider = new ContextProvider(module);
        // moduleProvider has the static type ContextProvider, so Java picks that constructor: mode
        // 2, which yields a ClientConfig.
        Provider firstProvider = DoubleCheck.wrap(new MultiFactory(moduleProvider));
        this.clientProvider = DoubleCheck.wrap(new DualHolder(moduleProvider, firstProvider, 0));
        // The (Provider, int) overload sets mode 1, which yields a FallbackManager; the 0 itself
        // is ignored.
        Provider secondProvider = DoubleCheck.wrap(new MultiFactory(moduleProvider, 0));
        Provider<UpdateClient> clientProviderNext = this.clientProvider;
        Provider thirdProvider = DoubleCheck.wrap(new ServiceFactory(clientProviderNext, secondProvider, moduleProvider));
        // thirdProvider is a raw Provider, so this is mode 0, which casts its UpdateManagerImpl
        // result and checks it.
        this.cacheProvider = DoubleCheck.wrap(new MultiFactory(thirdProvider));
    }
}
