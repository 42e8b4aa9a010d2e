package functions;

/** A function of one argument. */
public interface Transform {
    /**
     * Untyped, so callers cast both the argument and the result.
     */
    Object invoke(Object arg);
}
