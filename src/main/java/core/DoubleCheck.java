package core;

/**
 * Caches what its delegate provides, so the delegate runs at most once; the lock keeps two threads
 * from building two instances.
 */
public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {
    public static final Object UNINITIALIZED = new Object();

    public Provider<T> delegate;
    /**
     * Volatile so a thread reading outside the lock sees a fully published value; UNINITIALIZED,
     * not null, marks empty, so a null result is cached too.
     */
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, since another thread may have stored the value
                // meanwhile.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    instance = result;
                    // The delegate is dropped once its value is held.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    public static <T> Provider<T> provider(Provider<T> delegate) {
        Preconditions.checkNotNull(delegate);
        // An already caching provider is not wrapped twice.
        return delegate instanceof DoubleCheck ? delegate : new DoubleCheck<>(delegate);
    }

    public static <T> Provider<T> wrap(Provider<T> delegate) {
        return provider(delegate);
    }

    public static <T> Lazy<T> lazy(Provider<T> provider) {
        if (provider instanceof Lazy) {
            return (Lazy<T>) provider;
        }
        return new DoubleCheck<>(Preconditions.checkNotNull(provider));
    }
}
