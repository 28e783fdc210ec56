/* Stand-in for Cloud Firestore (no Firebase server here): documents kept by path in StandInBackend. */
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(String path) {
        super(path);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(path + "/" + id);
    }
}
