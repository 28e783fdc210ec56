/* Stand-in for Cloud Storage for Firebase (no Firebase server here): bytes kept by path in
 * StandInBackend. */
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
