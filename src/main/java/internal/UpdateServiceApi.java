package internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The store's update service (IAppUpdateService): it answers a request through the callback.
 */
public interface UpdateServiceApi extends IInterface {
    /**
     * Options must be non-null; the proxy writes them unconditionally.
     */
    void requestUpdateInfo(String packageName, Bundle options, CallbackStub callback) throws RemoteException;
}
