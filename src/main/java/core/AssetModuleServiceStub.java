/*
 * Follows the AIDL binder pattern for the asset module service. A subclass registers itself under
 * DESCRIPTOR, and asInterface gives a client either that local object or a Proxy over a remote
 * binder. The Proxy packs each call into a Parcel in a fixed order: interface token, package name,
 * each bundle after a marker of 1, then the callback binder. It sends that Parcel one-way with a
 * code of FIRST_CALL_TRANSACTION plus the method's id.
 */
package core;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.assetpack.ServiceCallback;

/** The binder side of the asset module service, and the way a client reaches it. */
public abstract class AssetModuleServiceStub extends Binder implements AssetModuleService {
    /**
     * writeInterfaceToken sends this with every call, and queryLocalInterface matches on it, so
     * both sides must use the same string.
     */
    public static final String DESCRIPTOR = "com.google.android.play.core.assetpacks.protocol.IAssetModuleService";

    public AssetModuleServiceStub() {
        // Registering under DESCRIPTOR is what lets queryLocalInterface return this object when
        // the binder is in the same process.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static AssetModuleService asInterface(IBinder binder) {
        // A null binder yields null, not a proxy.
        if (binder == null) {
            return null;
        }
        // A service in this process is called directly; another process's through transactions.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AssetModuleService ? (AssetModuleService) local : new Proxy(binder);
    }

    public static final class Proxy implements AssetModuleService {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        // One-way call: the reply comes back through the callback binder.
        public void send(int id, String packageName, Bundle bundle, Bundle options, ServiceCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(packageName);
                data.writeInt(1);
                // bundle and options are written without a null check, so both must be non-null.
                bundle.writeToParcel(data, 0);
                data.writeInt(1);
                options.writeToParcel(data, 0);
                data.writeStrongBinder(callback);
                // FIRST_CALL_TRANSACTION is 1, so notifySessionFailed's id 8 becomes code 9;
                // FLAG_ONEWAY returns at once without a reply, hence the null reply parcel.
                remote.transact(FIRST_CALL_TRANSACTION + id, data, null, FLAG_ONEWAY);
            } finally {
                // Recycling in finally returns the pooled Parcel even when transact throws.
                data.recycle();
            }
        }

        @Override
        public void notifyChunkTransferred(String packageName, Bundle bundle, Bundle options, ServiceCallback callback) throws RemoteException {
            // The ids 5, 6, 8 and 10 select the remote method, so changing one sends a different
            // call.
            send(5, packageName, bundle, options, callback);
        }

        @Override
        public void notifyModuleCompleted(String packageName, Bundle bundle, Bundle options, ServiceCallback callback) throws RemoteException {
            send(6, packageName, bundle, options, callback);
        }

        @Override
        public void notifySessionFailed(String packageName, Bundle bundle, Bundle options, ServiceCallback callback) throws RemoteException {
            send(8, packageName, bundle, options, callback);
        }

        @Override
        public void getChunkFileDescriptor(String packageName, Bundle bundle, Bundle options, ServiceCallback callback) throws RemoteException {
            send(10, packageName, bundle, options, callback);
        }
    }
}
