package core;

import tasks.TaskSource;

/** A call to a bound service; an error it throws fails its source task. */
public abstract class RemoteTask implements Runnable {
    public final TaskSource source;

    public RemoteTask(TaskSource source) {
        this.source = source;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            // Without a source the exception is swallowed and nothing reports it.
            if (source != null) {
                source.setException(e);
            }
        }
    }
}
