package core;

/**
 * Stands in for a provider that is built later, which breaks dependency cycles in a graph; the
 * delegate must be set before get is called.
 */
public final class DelegateProvider<T> implements Provider<T> {
    public Provider<T> delegate;

    @Override
    public T get() {
        // Calling get before the graph assigns delegate fails fast instead of returning null.
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
