/*
 * Reports a failed session to the asset module service for an AssetPackSession. execute sends a
 * Bundle holding only the session id through notifySessionFailed on the session's connected
 * service. It passes a ServiceCallback bound to the session and the task to complete. A
 * RemoteException is logged under notifySessionFailed and execute returns without completing the
 * callback.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.RemoteException;
import core.AssetModuleService;
import core.RemoteTask;
import tasks.TaskSource;

public final class SessionFailedTask extends RemoteTask {
    public final AssetPackSession owner;
    public final int sessionId;

    public SessionFailedTask(AssetPackSession assetPackSession, TaskSource source, int sessionId, TaskSource callback) {
        super(source);
        this.owner = assetPackSession;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            AssetPackSession assetPackSession = this.owner;
            AssetModuleService service = assetPackSession.connection.service;
            String packageName = assetPackSession.packageName;
            int sessionId = this.sessionId;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            service.notifySessionFailed(packageName, bundle, AssetPackSession.extraOptions(), new ServiceCallback<>(assetPackSession, this.callback));
        } catch (RemoteException e) {
            AssetPackSession.log.error("notifySessionFailed", e);
        }
    }

    public final TaskSource callback;
}
