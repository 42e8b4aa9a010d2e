package app.assetpack;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import tasks.TaskSource;

/** Completes the caller's task with the file descriptor of the chunk the service opened. */
public final class ChunkFileDescriptorCallback extends ServiceCallback<ParcelFileDescriptor> {
    public ChunkFileDescriptorCallback(AssetPackSession owner, TaskSource<ParcelFileDescriptor> source) {
        super(owner, source);
    }

    @Override
    public void onResult(Bundle bundle) {
        // A reply without chunk_file_descriptor makes getParcelable return null, so the task then
        // completes with null.
        source.setResult((ParcelFileDescriptor) bundle.getParcelable("chunk_file_descriptor"));
    }
}
