/* Stand-in for the Firebase Realtime Database (no Firebase server here): one tree kept in
 * StandInBackend; value listeners fire on the main thread after each write. */
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** Long for whole numbers, Double, Boolean, String, or Map for a node with children. */
    public Object getValue() {
        return value;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String part : path.split("/"))
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        return new DataSnapshot(node);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }
}
