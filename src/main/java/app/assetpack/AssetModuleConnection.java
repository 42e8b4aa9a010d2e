package app.assetpack;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import core.AssetModuleService;

/** The binding to the store's asset module service; service is null until it connects. */
public final class AssetModuleConnection implements ServiceConnection {
    public AssetModuleService service;

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = (AssetModuleService) BinderConverter.instance.asInterface(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared on disconnect so callers see null rather than a dead binder; a later reconnect
        // sets it again.
        service = null;
    }
}
