package app.inject;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * What the update client tells the store about this app.
 */
public final class ClientConfig {
    public final Context context;

    public ClientConfig(Context context) {
        this.context = context;
    }

    /** The installed version code, or -1 when it cannot be read. */
    public final int versionCode() {
        try {
            // Flag 0 asks for basic package info only; -1 cannot be mistaken for a real code,
            // since version codes are positive.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
