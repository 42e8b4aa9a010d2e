package app.inject;

import java.util.Locale;

import tasks.TaskException;

/**
 * Fails an update request with the store's error code (-9: the store's service is not available).
 */
public final class InstallException extends TaskException {
    public final int errorCode;

    public InstallException(int errorCode) {
        // Locale.US keeps the digits in the message the same whatever the device locale.
        super(String.format(Locale.US, "Install Error(%d)", errorCode));
        this.errorCode = errorCode;
    }
}
