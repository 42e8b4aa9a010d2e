package internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder a store service answers through; its first call (code 2) carries the result bundle.
 * It speaks the update callback protocol unless a subclass attaches another descriptor.
 */
public abstract class CallbackStub extends Binder implements IInterface {
    public CallbackStub() {
        attachInterface(this, "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
    }

    public abstract void onResult(Bundle bundle);

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes, including the interface query, go to Binder's default handling.
        if (code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        // Rejects a call whose token does not match the attached descriptor.
        data.enforceInterface(getInterfaceDescriptor());
        // A 0 flag means the sender wrote no bundle, and an empty one is passed instead of null.
        onResult(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle());
        return true;
    }
}
