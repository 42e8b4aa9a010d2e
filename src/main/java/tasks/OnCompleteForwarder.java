package tasks;

import java.util.concurrent.Executor;

import w2.OnCompleteListener;
import w2.OnFailureListener;

/**
 * Hands a completed task to its listener on the listener's executor: an OnCompleteListener hears every
 * completion, an OnFailureListener only a failure.
 */
public final class OnCompleteForwarder<T> {
    public final Executor executor;
    public final Object listener;

    public OnCompleteForwarder(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public OnCompleteForwarder(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * At most one runnable is posted per call; a successful task posts nothing to a failure
     * listener.
     */
    public void dispatch(Task<T> task) {
        // The constructor used fixes the listener's type, which picks the callback.
        if (listener instanceof OnCompleteListener) {
            executor.execute(() -> ((OnCompleteListener) listener).onComplete(task));
        } else if (!task.isSuccessful()) {
            executor.execute(() -> ((OnFailureListener) listener).onFailure(task.getException()));
        }
    }
}
