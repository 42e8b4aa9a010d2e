package review;

import tasks.TaskException;

/**
 * Fails a review request when the store app cannot be asked.
 */
public final class ReviewError extends TaskException {
    public ReviewError() {
        // The error code is always -1; no cause is attached.
        super("Review Error(-1): The Play Store app is either not installed or not the official version.");
    }
}
