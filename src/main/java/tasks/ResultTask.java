package tasks;

/** Work whose result, or failure, completes a task. */
public interface ResultTask {
    /**
     * A thrown exception fails the task instead of giving a result.
     */
    Object compute() throws Exception;
}
