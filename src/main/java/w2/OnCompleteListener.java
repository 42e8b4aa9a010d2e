package w2;

/**
 * Told once a task completes, whether it succeeded or failed.
 */
public interface OnCompleteListener {
    /**
     * Called on success and failure alike; check isSuccessful before getResult.
     */
    void onComplete(Task task);
}
