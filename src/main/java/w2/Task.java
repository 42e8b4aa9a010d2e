package w2;

/**
 * The result of an asynchronous call of the store libraries, as its listeners see it.
 */
public abstract class Task<T> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /**
     * In tasks.Task this throws before completion and after failure.
     */
    public abstract T getResult();

    public abstract Exception getException();
}
