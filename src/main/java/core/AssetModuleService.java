package core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.assetpack.ServiceCallback;

/** The store's asset module service: each call names the app, the request and the options. */
public interface AssetModuleService extends IInterface {
    /**
     * Both bundles must be non-null, since the proxy writes each one unconditionally; answers come
     * only through the callback.
     */
    void notifyChunkTransferred(String packageName, Bundle bundle, Bundle options, ServiceCallback callback) throws RemoteException;

    void notifyModuleCompleted(String packageName, Bundle bundle, Bundle options, ServiceCallback callback) throws RemoteException;

    void notifySessionFailed(String packageName, Bundle bundle, Bundle options, ServiceCallback callback) throws RemoteException;

    void getChunkFileDescriptor(String packageName, Bundle bundle, Bundle options, ServiceCallback callback) throws RemoteException;
}
