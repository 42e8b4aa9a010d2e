package core;

/**
 * Supplies an instance of T; each binding of the injected graphs is one provider.
 */
public interface Provider<T> {
    /**
     * May give a new instance on each call unless wrapped in DoubleCheck.
     */
    T get();
}
