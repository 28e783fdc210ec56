/* Stand-in for Cloud Storage for Firebase (no Firebase server here): bytes kept by path in
 * StandInBackend. */
package com.google.firebase.storage;

public final class UploadTask {
    private UploadTask() {
    }

    /** The state of a finished upload. */
    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
