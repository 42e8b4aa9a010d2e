/*
 * Handles the update service's result Bundle. It first passes the task source to the connector's
 * finish, then logs, then settles the TaskSource exactly once with a result or an exception.
 */
package app.inject;

import android.os.Bundle;

import internal.CallbackStub;
import core.Logger;
import tasks.TaskSource;

public final class RequestInstallCallback extends CallbackStub {
    public final Logger logger = new Logger("OnRequestInstallCallback");
    /**
     * outerClient and client both hold the same client passed in.
     */
    public final UpdateClient outerClient;
    public final UpdateClient client;
    public final TaskSource taskSource;
    public final String name;

    public RequestInstallCallback(UpdateClient client, TaskSource taskSource, String name) {
        this.outerClient = client;
        this.client = client;
        this.taskSource = taskSource;
        this.name = name;
    }

    /** The store's answer: an error code fails the task, otherwise it carries the update info. */
    @Override
    public final void onResult(Bundle bundle) {
        client.connector.finish(taskSource);
        logger.log(4, "onRequestInfo", new Object[0]);
        // A bundle without "error.code" reads as -2, so only an explicit 0 succeeds; -2 or any
        // other code becomes the InstallException's code.
        int errorCode = bundle.getInt("error.code", -2);
        if (errorCode != 0) {
            taskSource.setException(new InstallException(errorCode));
        } else {
            taskSource.setResult(new UpdateInfo(bundle));
        }
    }
}
