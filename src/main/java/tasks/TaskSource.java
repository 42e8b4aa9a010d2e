package tasks;

/**
 * The writing side of a task: whoever holds it completes task with a result or an exception.
 */
public class TaskSource<T> {
    public final Task<T> task = new Task<>();

    /**
     * Both complete the task once; a second completion throws IllegalStateException.
     */
    public final void setResult(T result) {
        task.setResult(result);
    }

    public final void setException(Exception e) {
        task.setException(e);
    }
}
