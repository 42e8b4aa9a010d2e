/*
 * Reads the app's local_testing_dir meta-data value, or null when there is none.
 */
package app.assetpack;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.annotation.Nullable;

import core.Provider;

public final class LocalTestingDirProvider implements Provider {
    public final Provider<Context> contextProvider;

    public LocalTestingDirProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    @Nullable
    public final Object get() {
        Context context = (Context)this.contextProvider.get();
        String packageName = context.getPackageName();
        BaseBundle metaData;
        try {
            // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not filled in.
            metaData = context.getPackageManager().getApplicationInfo(packageName, 128).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package, no meta-data bundle and a missing key all give null.
            return null;
        }

        if (metaData != null) {
            return metaData.getString("local_testing_dir");
        }

        return null;
    }
}
