package tasks;

/**
 * The shared executors that task listeners run on.
 */
public final class TaskExecutors {
    /**
     * One shared instance; it only posts to the main looper.
     */
    public static final TaskExecutor DEFAULT = new TaskExecutor();
}
