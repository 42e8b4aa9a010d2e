package app.assetpack;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import tasks.TaskSource;

/**
 * Hears the asset module service's reply to one call and completes the caller's task: a result
 * on success, an AssetPackException with the service's error code otherwise.
 */
public class ServiceCallback<T> extends Binder {
    public static final String DESCRIPTOR = "com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback";
    public final AssetPackSession owner;
    public final TaskSource<T> source;

    public ServiceCallback(AssetPackSession owner, TaskSource<T> source) {
        this.owner = owner;
        this.source = source;
    }

    public void onResult(Bundle bundle) {
        AssetPackSession.log.log(4, "onResult(%s)", new Object[]{bundle});
        source.setResult(null);
    }

    public void onError(Bundle bundle) {
        int errorCode = bundle.getInt("error_code");
        AssetPackSession.log.log(6, "onError(%d)", new Object[]{errorCode});
        source.setException(new AssetPackException(errorCode));
    }

    // A reply from another process: every reply this app asks for starts with a bundle; id 6 is
    // the error.
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION, such as interface queries, go to Binder's own
        // handling.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // enforceInterface throws SecurityException when the caller's descriptor differs from
        // DESCRIPTOR.
        data.enforceInterface(DESCRIPTOR);
        // A leading zero means no bundle was written; the empty bundle makes onError's getInt
        // return 0.
        Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
        if (code == FIRST_CALL_TRANSACTION + 6) {
            onError(bundle);
        } else {
            onResult(bundle);
        }
        // Returns true for every call code, including ones neither callback expects.
        return true;
    }
}
