package tasks;

import java.util.concurrent.Executor;

import w2.a_2;
import w2.b_2;

/**
 * Hands a completed task to its listener on the listener's executor: an a_2 hears every
 * completion, a b_2 only a failure.
 */
public final class OnCompleteForwarder<T> {
    public final Executor executor;
    public final Object listener;

    public OnCompleteForwarder(Executor executor, a_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public OnCompleteForwarder(Executor executor, b_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void dispatch(Task<T> task) {
        if (listener instanceof a_2) {
            executor.execute(() -> ((a_2) listener).c(task));
        } else if (!task.isSuccessful()) {
            executor.execute(() -> ((b_2) listener).onFailure(task.getException()));
        }
    }
}
