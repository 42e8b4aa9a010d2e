package tasks;

/**
 * An error that fails a task of the store libraries.
 */
public class TaskException extends Exception {
    /**
     * Subclasses fix the message; no cause or error code is kept.
     */
    public TaskException(String message) {
        super(message);
    }
}
