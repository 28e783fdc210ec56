/* Stand-in for Cloud Firestore (no Firebase server here): documents kept by path in StandInBackend. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInBackend;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(path + "/" + name);
    }

    public Task<DocumentSnapshot> get() {
        return StandInBackend.done(new DocumentSnapshot(path, StandInBackend.documents.get(path)));
    }

    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        Map<String, Object> stored = StandInBackend.documents.get(path);
        if (stored == null || !options.merge)
            stored = new LinkedHashMap<>();
        // Top-level merge only: a nested map replaces the stored one whole, unlike Firestore,
        // which merges nested maps too.
        for (Map.Entry<String, Object> entry : data.entrySet())
            stored.put(entry.getKey(), entry.getValue() == FieldValue.SERVER_TIMESTAMP
                    ? new java.util.Date() : entry.getValue());
        StandInBackend.documents.put(path, stored);
        return StandInBackend.done(null);
    }
}
