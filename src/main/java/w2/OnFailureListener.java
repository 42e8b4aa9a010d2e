package w2;

/**
 * Told when a task fails, with the exception it failed with.
 */
public interface OnFailureListener {
    /**
     * Only called for a task that did not succeed.
     */
    void onFailure(Exception e);
}
