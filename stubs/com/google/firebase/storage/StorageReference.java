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

    public Task<UploadTask.TaskSnapshot> putBytes(byte[] bytes) {
        StandInBackend.files.put(path, bytes.clone());
        return StandInBackend.done(new UploadTask.TaskSnapshot());
    }
}
