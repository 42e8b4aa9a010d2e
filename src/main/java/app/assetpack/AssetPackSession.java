package app.assetpack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import core.Logger;

/** Talks to the store's asset module service for this app; binds to it when made. */
public final class AssetPackSession implements LocalAssetPackManager {
    public static final Logger log = new Logger("AssetPackServiceImpl");
    /**
     * Sent as playcore_version_code in every call's extraOptions bundle.
     */
    public static final int PLAYCORE_VERSION_CODE = 11003;

    public final Context context;
    public final PackStore store;
    public final String packageName;
    public final AssetModuleConnection connection = new AssetModuleConnection();

    public AssetPackSession(Context context, PackStore store) {
        this.context = context;
        this.store = store;
        this.packageName = context.getPackageName();
        // Binding starts in the constructor, so connection.service stays null until the store
        // answers; BIND_AUTO_CREATE starts the service if it is not already running.
        Intent intent = new Intent("com.google.android.play.core.assetmoduleservice.BIND_ASSET_MODULE_SERVICE").setPackage("com.android.vending");
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    // Sent with every call, so the service knows the client library's version.
    public static Bundle extraOptions() {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore_version_code", PLAYCORE_VERSION_CODE);
        return bundle;
    }
}
