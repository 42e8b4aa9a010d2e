/*
 * Builds one parcel per call in this order: the interface token, the package name, a presence
 * marker, the options bundle and the callback binder. It is sent under UpdateServiceStub.id.
 */
package internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls the update service in the store's process through its binder (one-way).
 */
public final class UpdateServiceProxy implements UpdateServiceApi {
    public final IBinder remote;

    public UpdateServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void requestUpdateInfo(String packageName, Bundle options, CallbackStub callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            data.writeString(packageName);
            // The 1 marks the bundle as present, the same convention CallbackStub reads on the way
            // back.
            data.writeInt(1);
            options.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            // With FLAG_ONEWAY and no reply parcel, transact returns without waiting; the answer
            // arrives through callback.
            remote.transact(UpdateServiceStub.id, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
