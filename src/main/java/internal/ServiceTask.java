package internal;

import android.os.RemoteException;

import tasks.TaskSource;

/**
 * One request to a bound store service; an error while making it fails its task.
 */
public abstract class ServiceTask implements Runnable {
    public final TaskSource source;

    public ServiceTask(TaskSource source) {
        this.source = source;
    }

    protected abstract void execute() throws RemoteException;

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            fail(e);
        }
    }

    public final void fail(Exception e) {
        // A task that already has its result keeps it, and a later error is ignored.
        if (!source.task.isComplete()) {
            source.setException(e);
        }
    }
}
