package w2;

/**
 * Told when a task fails, with the exception it failed with.
 */
public interface b_2 {
    void onFailure(Exception e);
}
