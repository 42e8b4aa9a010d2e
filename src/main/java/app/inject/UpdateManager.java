package app.inject;

import android.app.Activity;
import android.content.IntentSender;

import tasks.Task;

/**
 * Asks the store whether an update of this app is available and starts its update flow.
 */
public interface UpdateManager {
    /**
     * The task's result is an UpdateInfo.
     */
    Task requestUpdateInfo();

    boolean startUpdateFlowForResult(UpdateInfo info, Activity activity, int requestCode) throws IntentSender.SendIntentException;
}
