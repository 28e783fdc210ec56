/* Stand-in for Cloud Storage for Firebase (no Firebase server here): bytes kept by path in
 * StandInBackend. */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInBackend;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(path.isEmpty() ? name : path + "/" + name);
    }

    public String getPath() {
        return "/" + path;
    }

    /** The stored bytes; fails when nothing is stored at the path or it is larger than the limit. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        byte[] bytes = StandInBackend.files.get(path);
        if (bytes == null)
            return StandInBackend.failed(new Exception("Object does not exist at location."));
        if (bytes.length > maxDownloadSizeBytes)
            return StandInBackend.failed(new Exception("The maximum allowed size was exceeded."));
        return StandInBackend.done(bytes.clone());
    }

    /**
     * The bytes are copied and stored at once, while Firebase returns an UploadTask that sends
     * them to its servers.
     */
    public Task<UploadTask.TaskSnapshot> putBytes(byte[] bytes) {
        StandInBackend.files.put(path, bytes.clone());
        return StandInBackend.done(new UploadTask.TaskSnapshot());
    }
}
