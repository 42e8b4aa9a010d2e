/*
 * Asks the store's update service whether this app has an update. When the store is installed, the
 * constructor creates a connector for the update service intent, and requestUpdateInfo posts a
 * ServiceTask through it. That task sends the package name, the client version and the installed
 * version code. The caller gets source.task, and the RequestInstallCallback built with that same
 * source receives the reply. Without a connector, the call returns a task that has already failed
 * with InstallException(-9) and never reaches the store.
 */
package app.inject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import core.Logger;
import internal.ServiceConnector;
import internal.ServiceTask;
import internal.UpdateServiceApi;
import tasks.Task;
import tasks.TaskSource;

/**
 * Talks to the store's update service; connector is null when the store app is not installed,
 * and every request then fails with error -9.
 */
public final class UpdateClient {
    public static final Logger LOGGER = new Logger("AppUpdateService");
    public final Context context;
    public final ClientConfig config;
    public ServiceConnector connector;

    public UpdateClient(Context context, ClientConfig config) {
        this.context = context;
        this.config = config;
        // The store is checked only once, here. A client built while the store was absent keeps
        // its null connector and fails every request with -9.
        if (ServiceConnector.storeInstalled(context)) {
            Intent intent = new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage("com.android.vending");
            connector = new ServiceConnector(context, LOGGER, "AppUpdateService", intent, SharedHelpers.INSTANCE);
        }
    }

    public final Task requestUpdateInfo(String packageName) {
        if (connector == null) {
            LOGGER.log(6, "onError(%d)", new Object[]{-9});
            Task task = new Task();
            // The exception is set before the task is returned, so the caller always receives a
            // task that has already failed.
            task.setException(new InstallException(-9));
            return task;
        }
        LOGGER.log(4, "requestUpdateInfo(%s)", new Object[]{packageName});
        // The task is handed out at once. execute runs only when the connector runs the posted
        // ServiceTask, so the result arrives later.
        TaskSource source = new TaskSource();
        connector.post(new ServiceTask(source) {
            @Override
            protected void execute() throws RemoteException {
                Bundle options = new Bundle();
                // The same client version code, 11003, that AssetPackSession sends, but under a
                // different key.
                options.putInt("playcore.version.code", 11003);
                options.putString("package.name", packageName);
                // Read when the request is sent, so -1 goes to the store when the package info
                // lookup fails.
                options.putInt("app.version.code", config.versionCode());
                ((UpdateServiceApi) connector.service).requestUpdateInfo(packageName, options,
                        new RequestInstallCallback(UpdateClient.this, source, packageName));
            }
        });
        return source.task;
    }
}
