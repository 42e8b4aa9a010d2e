/*
 * Links the UpdateManager calls to this app. requestUpdateInfo passes the app's own package name
 * to the UpdateClient, and startUpdateFlowForResult launches the store's pending intent from the
 * given activity.
 */
package app.inject;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import tasks.Task;

public final class UpdateManagerImpl implements UpdateManager {
    public final UpdateClient client;
    public final Context context;

    public UpdateManagerImpl(UpdateClient client, Context context) {
        this.client = client;
        this.context = context;
    }

    @Override
    public final Task requestUpdateInfo() {
        // The package name comes from the stored context, not from the caller.
        return client.requestUpdateInfo(context.getPackageName());
    }

    /**
     * Starts the store's immediate update screen; false when the store offered none for this info.
     */
    @Override
    public final boolean startUpdateFlowForResult(UpdateInfo info, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (info.updateIntent == null) {
            return false;
        }
        // With no fill-in intent and all flags zero, the pending intent is sent as the store built
        // it; the result comes back to the activity under requestCode.
        activity.startIntentSenderForResult(info.updateIntent.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
