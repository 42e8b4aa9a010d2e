package review;

import android.content.Context;
import android.content.Intent;

import core.Logger;
import internal.ServiceConnector;

/**
 * The connection to the store's review service; serviceClient is null unless the store app is
 * installed.
 */
public final class ReviewSession {
    /**
     * One logger, tagged "ReviewService", is shared by sessions and callbacks.
     */
    public static final Logger LOGGER = new Logger("ReviewService");
    public final String packageName;
    public ServiceConnector serviceClient;

    public ReviewSession(Context context) {
        this.packageName = context.getPackageName();
        // Without the store app serviceClient stays null, so callers must check it before sending.
        if (ServiceConnector.storeInstalled(context)) {
            Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending");
            // Review requests are written to the service's binder directly.
            serviceClient = new ServiceConnector(context, LOGGER, "ReviewService", intent, binder -> binder);
        }
    }
}
