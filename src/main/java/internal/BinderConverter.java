package internal;

import android.os.IBinder;

/**
 * Turns the binder of a bound store service into the interface its requests are made through.
 */
public interface BinderConverter {
    /**
     * Called on the connector's own thread once the service connects.
     */
    Object fromBinder(IBinder iBinder);
}
