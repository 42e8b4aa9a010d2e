/*
 * Logs which module, version and session a completion reply belongs to, then completes the task as
 * the base callback does. The three fields exist only to fill that log line.
 */
package app.assetpack;

import android.os.Bundle;

import tasks.TaskSource;

/** Hears the reply to a module's completion and logs which module it was. */
public final class ModuleCompletedCallback extends ServiceCallback {
    public final int sessionId;
    public final String moduleName;
    public final int moduleVersion;

    public ModuleCompletedCallback(AssetPackSession owner, TaskSource source, int sessionId, String moduleName, int moduleVersion) {
        super(owner, source);
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.moduleVersion = moduleVersion;
    }

    @Override
    public void onResult(Bundle bundle) {
        // The arguments follow the format's order: name, then version, then session.
        AssetPackSession.log.log(4, "notifyModuleCompleted(%s, version %d, session=%d) done", new Object[]{moduleName, moduleVersion, sessionId});
        super.onResult(bundle);
    }
}
