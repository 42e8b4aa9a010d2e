/*
 * Tells the asset module service that one module of a session has completed, on behalf of an
 * AssetPackSession. execute builds a Bundle with the session id and module name. It then calls
 * notifyModuleCompleted on the session's connected service, passing a ModuleCompletedCallback. On
 * RemoteException the error is logged under notifyModuleCompleted and execute returns.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.RemoteException;
import core.AssetModuleService;
import core.RemoteTask;
import tasks.TaskSource;

public final class ModuleCompletedTask extends RemoteTask {
    public final AssetPackSession owner;
    public final int sessionId;

    public ModuleCompletedTask(AssetPackSession assetPackSession, TaskSource source, int sessionId, String moduleName, TaskSource callback, int moduleVersion) {
        super(source);
        this.owner = assetPackSession;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.callback = callback;
        this.moduleVersion = moduleVersion;
    }

    @Override
    public final void execute() {
        try {
            AssetPackSession assetPackSession = this.owner;
            AssetModuleService service = assetPackSession.connection.service;
            String packageName = assetPackSession.packageName;
            int sessionId = this.sessionId;
            String moduleName = this.moduleName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", moduleName);
            // moduleVersion and the session id go to the callback directly; the version is not put
            // in the bundle sent to the service.
            service.notifyModuleCompleted(packageName, bundle, AssetPackSession.extraOptions(), new ModuleCompletedCallback(this.owner, this.callback, this.sessionId, this.moduleName, this.moduleVersion));
        } catch (RemoteException e) {
            AssetPackSession.log.error("notifyModuleCompleted", e);
        }
    }

    public final TaskSource callback;
    public final String moduleName;
    public final int moduleVersion;
}
