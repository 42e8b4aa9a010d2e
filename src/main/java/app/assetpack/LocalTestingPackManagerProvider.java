/*
 * Picks which LocalAssetPackManager sits behind the session holder: the local-testing session when
 * the app declares local_testing_dir meta-data, otherwise the default session.
 */
package app.assetpack;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import core.DoubleCheck;
import core.Lazy;
import core.Preconditions;
import core.Provider;

public final class LocalTestingPackManagerProvider implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<AssetPackSession> defaultDirProvider;
    public final Provider<LocalTestingSession> testDirProvider;

    public LocalTestingPackManagerProvider(Provider<Context> contextProvider, Provider<AssetPackSession> defaultDirProvider, Provider<LocalTestingSession> testDirProvider) {
        this.contextProvider = contextProvider;
        this.defaultDirProvider = defaultDirProvider;
        this.testDirProvider = testDirProvider;
    }

    @Override
    public Object get() {
        Context context = (Context)this.contextProvider.get();
        // Both are wrapped lazily so only the chosen provider's get() is called; the other object
        // is not built by this call.
        Lazy defaultManager = DoubleCheck.lazy(this.defaultDirProvider);
        Lazy testingManager = DoubleCheck.lazy(this.testDirProvider);
        // Only a null value selects the default: an absent key, no meta-data bundle or a missing
        // package.
        String localTestingDir = null;
        try {
            BaseBundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (metaData != null) {
                localTestingDir = metaData.getString("local_testing_dir");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // without application info there is no local testing directory
        }

        LocalAssetPackManager manager;
        if (localTestingDir == null) {
            // Both choices are cast to LocalAssetPackManager, so each provider's object must
            // implement it or the cast throws ClassCastException.
            manager = (LocalAssetPackManager)defaultManager.get();
        } else {
            manager = (LocalAssetPackManager)testingManager.get();
        }

        Preconditions.checkNotNull(manager);
        return manager;
    }
}
