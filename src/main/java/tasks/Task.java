/*
 * complete, result, exception and listenerQueue are read and written only under lock. Forwarders
 * are dispatched outside it, which leaves each listener's executor free to call back into the
 * task.
 */
package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import w2.OnFailureListener;

/**
 * A result that arrives later. Listeners wait in listenerQueue and are handed on to their
 * executors by notifyListeners once the task is complete, so one added after completion still
 * runs.
 */
public class Task<T> extends w2.Task<T> {
    public final Object lock = new Object();
    public final ArrayDeque<OnCompleteForwarder<T>> listenerQueue = new ArrayDeque<>();
    public boolean complete;
    /**
     * Stays null when the task fails.
     */
    public T result;
    public Exception exception;

    public final void setResult(T value) {
        synchronized (lock) {
            // A second completion of either kind throws, so a result or exception is never
            // replaced.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        notifyListeners();
    }

    public final void setException(Exception e) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        notifyListeners();
    }

    public final void notifyListeners() {
        synchronized (lock) {
            // Before completion this returns at once, and the listeners stay queued.
            if (!complete) {
                return;
            }
        }
        OnCompleteForwarder<T> forwarder;
        // Each poll removes one forwarder under lock, so when two threads drain at once each
        // listener is still dispatched only once.
        while ((forwarder = poll()) != null) {
            forwarder.dispatch(this);
        }
    }

    private OnCompleteForwarder<T> poll() {
        synchronized (lock) {
            return listenerQueue.poll();
        }
    }

    public final Task<T> addListener(Executor executor, OnFailureListener failureListener) {
        synchronized (lock) {
            listenerQueue.add(new OnCompleteForwarder<>(executor, failureListener));
        }
        notifyListeners();
        return this;
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // False both before completion and after a failure; a null result still counts as
            // success.
            return complete && exception == null;
        }
    }

    @Override
    public final T getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // The failure is wrapped in an unchecked exception rather than rethrown as it is.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }
}
