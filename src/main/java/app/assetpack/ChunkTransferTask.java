/*
 * A remote task that tells the bound asset module service that a chunk of a slice in a session has
 * been transferred; the owning AssetPackSession supplies the service connection and the package
 * name.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.RemoteException;

import core.AssetModuleService;
import core.RemoteTask;
import tasks.TaskSource;

public final class ChunkTransferTask extends RemoteTask {
    public final AssetPackSession owner;
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    public final int chunkNumber;
    public final TaskSource callback;

    public ChunkTransferTask(AssetPackSession owner, TaskSource baseCallback, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskSource callback) {
        super(baseCallback);
        this.owner = owner;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            AssetModuleService service = this.owner.connection.service;
            String name = this.owner.packageName;
            int sessionId = this.sessionId;
            String module = this.moduleName;
            String slice = this.sliceId;
            int chunk = this.chunkNumber;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", module);
            bundle.putString("slice_id", slice);
            bundle.putInt("chunk_number", chunk);
            // The reply goes to a ServiceCallback wrapping the owner and the second TaskSource,
            // kept separate from the baseCallback handed to the superclass.
            service.notifyChunkTransferred(name, bundle, AssetPackSession.extraOptions(), new ServiceCallback<>(this.owner, this.callback));
        } catch (RemoteException e) {
            // A RemoteException is only logged; execute returns normally and callback is not
            // completed from here.
            AssetPackSession.log.error("notifyChunkTransferred", e);
        }
    }
}
