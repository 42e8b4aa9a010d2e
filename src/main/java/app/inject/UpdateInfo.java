package app.inject;

import android.app.PendingIntent;
import android.os.Bundle;

/**
 * The store's answer to an update request: updateAvailability 2 means an update is available;
 * updateIntent opens the immediate update screen, if the store allows one.
 */
public final class UpdateInfo {
    public final int updateAvailability;
    public final PendingIntent updateIntent;

    public UpdateInfo(Bundle bundle) {
        // getInt yields 0 when the key is absent, so a missing value never reads as 2.
        this.updateAvailability = bundle.getInt("update.availability");
        // Null when the bundle has no blocking.intent.
        this.updateIntent = bundle.getParcelable("blocking.intent");
    }
}
