package core;

import android.os.IBinder;

/** Turns the binder a bound service hands back into its interface. */
public interface BinderInterfaceFactory {
    /**
     * The result is untyped; the caller casts it to the service's interface.
     */
    Object asInterface(IBinder iBinder);
}
