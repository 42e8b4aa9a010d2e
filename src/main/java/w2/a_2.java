package w2;

/**
 * Told once a task completes, whether it succeeded or failed.
 */
public interface a_2 {
    void c(q_2 task);
}
