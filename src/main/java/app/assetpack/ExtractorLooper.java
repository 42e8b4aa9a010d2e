/*
 * Holds the collaborators that pack extraction uses, all injected by the constructor, plus a
 * started flag that begins false. reportError sends two SessionStateUpdate operations for the
 * failed session through the PackStateUpdater. If either update throws PackStateException, the
 * message of the original exception is logged at level 6.
 */
package app.assetpack;

import core.Lazy;
import core.Logger;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtractorLooper {
    public ExtractorLooper(PackStateUpdater updateTask, Lazy<LocalAssetPackManager> sessionCallback, ExtractionRequester extractionRequester, PackNotifier splitState, PackVerifier installState, PackPipeline moduleInstaller, AssetPackStateManager sliceStore, PackErrorHandler errorHandler) {
        this.started = new AtomicBoolean(false);
        this.taskRunner = updateTask;
        this.sessionCallback = sessionCallback;
        this.extractorFactory = extractionRequester;
        this.splitState = splitState;
        this.installState = installState;
        this.moduleInstaller = moduleInstaller;
        this.sliceStore = sliceStore;
        this.errorHandler = errorHandler;
    }

    public final void reportError(int sessionId, Exception exc) {
        try {
            PackStateUpdater updateTask = this.taskRunner;
            // The first update carries an extra 0 argument; the second update runs only if the
            // first does not throw.
            updateTask.perform(new SessionStateUpdate(updateTask, sessionId, 0));
            PackStateUpdater updateTask2 = this.taskRunner;
            updateTask2.perform(new SessionStateUpdate(updateTask2, sessionId));
        } catch (PackStateException unused) {
            // The message logged comes from exc, not from the PackStateException. Nothing is
            // rethrown, so the caller sees neither exception.
            log.log(6, "Error during error handling: %s", new Object[]{exc.getMessage()});
        }
    }

    public final PackStateUpdater taskRunner;
    public final Lazy<LocalAssetPackManager> sessionCallback;
    public final ExtractionRequester extractorFactory;
    public final PackNotifier splitState;
    public final PackVerifier installState;
    public final PackPipeline moduleInstaller;
    public final AssetPackStateManager sliceStore;
    public final PackErrorHandler errorHandler;

    public static final Logger log = new Logger("ExtractorLooper");
    public final AtomicBoolean started;
}
