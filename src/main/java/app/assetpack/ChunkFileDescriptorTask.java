/*
 * Asks the asset module service for a file descriptor for one chunk of a pack slice, on behalf of
 * an AssetPackSession. The constructor captures the session, the chunk's identifiers and the
 * TaskSource to complete. execute, run through the RemoteTask base, packs the identifiers into a
 * Bundle and calls getChunkFileDescriptor on the session's connected service, leaving completion
 * to ChunkFileDescriptorCallback.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.RemoteException;
import core.AssetModuleService;
import core.RemoteTask;
import tasks.TaskSource;

public final class ChunkFileDescriptorTask extends RemoteTask {
    public final AssetPackSession owner;
    public final int sessionId;

    public ChunkFileDescriptorTask(AssetPackSession assetPackSession, TaskSource source, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskSource callback) {
        // source goes to the RemoteTask base; callback is the separate task that this class
        // completes with a failure.
        super(source);
        this.owner = assetPackSession;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            AssetPackSession assetPackSession = this.owner;
            // The service is read from the session's connection when execute runs, not when the
            // task is built.
            AssetModuleService service = assetPackSession.connection.service;
            String packageName = assetPackSession.packageName;
            int sessionId = this.sessionId;
            String moduleName = this.moduleName;
            String sliceId = this.sliceId;
            int chunkNumber = this.chunkNumber;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", moduleName);
            bundle.putString("slice_id", sliceId);
            bundle.putInt("chunk_number", chunkNumber);
            service.getChunkFileDescriptor(packageName, bundle, AssetPackSession.extraOptions(), new ChunkFileDescriptorCallback(assetPackSession, this.callback));
        } catch (RemoteException e) {
            AssetPackSession.log.log(6, "getChunkFileDescriptor(%s, %s, %d, session=%d)", new Object[]{this.moduleName, this.sliceId, Integer.valueOf(this.chunkNumber), Integer.valueOf(this.sessionId)});
            // Wrapping the RemoteException fails the callback with the remote cause, so its
            // consumer gets an error rather than no result.
            this.callback.setException(new RuntimeException(e));
        }
    }

    public final String moduleName;
    public final String sliceId;
    public final int chunkNumber;
    public final TaskSource callback;
}
