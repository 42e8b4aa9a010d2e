package providers;

import app.assetpack.ExecutorSupplier;
import core.Provider;

/** Bindings of the asset pack graph that need no input. */
public final class StaticProviders {
    /**
     * Each binding is one instance, created once when the class loads.
     */
    public static final Provider executor = new ExecutorSupplier();
    public static final Provider defaults = new ExecutorSupplier(0);
    public static final Provider policy = new ExecutorSupplier((Object) null);
}
