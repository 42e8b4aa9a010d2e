/*
 * waiting, pending, bound and service are touched only inside runnables posted to handler, so
 * requests, answers and binding callbacks run one at a time on the connector's own thread and need
 * no lock. post records a request's source in pending, then runs the request on the converted
 * service or parks it in waiting and starts binding. onServiceConnected runs the parked requests,
 * and finish drops a source and unbinds once pending is empty. The binding therefore stays open
 * until every added source reaches finish.
 */
package internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashSet;

import core.Logger;
import tasks.TaskSource;

/**
 * Binds to one of the store app's services on demand and runs requests against it on its own
 * thread. Requests wait until the service is bound; it is unbound once no request awaits an answer.
 */
public final class ServiceConnector implements ServiceConnection {
    public final Context context;
    public final Logger logger;
    public final Intent intent;
    public final BinderConverter converter;
    public final Handler handler;
    public final ArrayList<ServiceTask> waiting = new ArrayList<>();
    public final HashSet<TaskSource> pending = new HashSet<>();
    public boolean bound;
    public Object service;

    public ServiceConnector(Context context, Logger logger, String name, Intent intent, BinderConverter converter) {
        this.context = context;
        this.logger = logger;
        this.intent = intent;
        this.converter = converter;
        HandlerThread thread = new HandlerThread(name, 10);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /** The store app counts only when it is installed and enabled. */
    public static boolean storeInstalled(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo("com.android.vending", 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void post(ServiceTask task) {
        handler.post(() -> {
            pending.add(task.source);
            if (service != null) {
                run(task);
                return;
            }
            waiting.add(task);
            // A bind already in flight will deliver waiting through onServiceConnected, so a
            // second bindService is skipped.
            if (bound) {
                return;
            }
            logger.log(3, "Initiate binding to the service.", new Object[0]);
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            // On a failed bind, every parked request fails with a RemoteException and pending is
            // cleared, so no unbind follows for a binding that never happened.
            if (!bound) {
                logger.log(6, "Failed to bind to the service.", new Object[0]);
                for (ServiceTask waitingTask : waiting) {
                    waitingTask.fail(new RemoteException("Failed to bind to the service."));
                }
                waiting.clear();
                pending.clear();
            }
        });
    }

    /** Called once a request has its answer. */
    public final void finish(TaskSource source) {
        handler.post(() -> {
            // With several requests in flight, the binding is kept until the last one's source is
            // removed; removing a source that is absent changes nothing.
            pending.remove(source);
            if (pending.isEmpty() && bound) {
                logger.log(3, "Unbind from service.", new Object[0]);
                context.unbindService(this);
                bound = false;
                service = null;
            }
        });
    }

    private void run(ServiceTask task) {
        task.run();
        // A request that failed while being made gets no answer.
        if (task.source.task.isComplete()) {
            finish(task.source);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // A finish posted by run inside this loop lands after the current runnable, so the loop
        // and the clearing of waiting complete before any unbind.
        handler.post(() -> {
            service = converter.fromBinder(binder);
            for (ServiceTask task : waiting) {
                run(task);
            }
            waiting.clear();
        });
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Only service is dropped; bound stays set, so new requests are parked in waiting and do
        // not start another bind.
        handler.post(() -> service = null);
    }
}
