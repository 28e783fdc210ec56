/* Stand-in for the Firebase Realtime Database (no Firebase server here): one tree kept in
 * StandInBackend; value listeners fire on the main thread after each write. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInBackend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    /** Lasting listeners with the path each watches. */
    public static final List<Object[]> listeners = new ArrayList<>();
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        String clean = name.replaceAll("^/+|/+$", "");
        return new DatabaseReference(path.isEmpty() ? clean : path + "/" + clean);
    }

    public Task<Void> setValue(Object value) {
        write(path, normalize(value));
        return StandInBackend.done(null);
    }

    public Task<Void> updateChildren(Map<String, Object> values) {
        // Each key is written and announced on its own, so a watcher gets one callback per key,
        // where the library applies the update atomically with one event.
        for (Map.Entry<String, Object> entry : values.entrySet())
            write(child(entry.getKey()).path, normalize(entry.getValue()));
        return StandInBackend.done(null);
    }

    public Task<Void> removeValue() {
        write(path, null);
        return StandInBackend.done(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.add(new Object[]{path, listener});
        post(listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        post(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        for (int i = listeners.size() - 1; i >= 0; i--)
            if (listeners.get(i)[1] == listener && listeners.get(i)[0].equals(path))
                listeners.remove(i);
    }

    /** Delivers the value as it is when the main thread runs the callback. */
    private void post(final ValueEventListener listener) {
        // onCancelled is never called by this stub.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(read(path)));
            }
        });
    }

    private static Object read(String path) {
        Object node = StandInBackend.tree;
        if (path.isEmpty())
            return StandInBackend.tree.isEmpty() ? null : node;
        for (String part : path.split("/"))
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        return node;
    }

    @SuppressWarnings("unchecked")
    private static void write(String path, Object value) {
        String[] parts = path.split("/");
        Map<String, Object> node = StandInBackend.tree;
        List<Map<String, Object>> trail = new ArrayList<>();
        for (int i = 0; i < parts.length - 1; i++) {
            trail.add(node);
            Object next = node.get(parts[i]);
            if (!(next instanceof Map)) {
                if (value == null)
                    return;
                next = new LinkedHashMap<String, Object>();
                node.put(parts[i], next);
            }
            node = (Map<String, Object>) next;
        }
        if (value == null)
            node.remove(parts[parts.length - 1]);
        else
            node.put(parts[parts.length - 1], value);
        // A node left with no children is gone, as in Firebase.
        for (int i = trail.size() - 1; i >= 0 && node.isEmpty(); i--) {
            trail.get(i).remove(parts[i]);
            node = trail.get(i);
        }
        for (Object[] entry : new ArrayList<>(listeners)) {
            String watched = (String) entry[0];
            if (watched.isEmpty() || path.equals(watched) || path.startsWith(watched + "/") || watched.startsWith(path + "/"))
                new DatabaseReference(watched).post((ValueEventListener) entry[1]);
        }
    }

    /** Whole numbers become Long, maps are copied, and server timestamps are filled in. */
    private static Object normalize(Object value) {
        // Only this exact object is replaced; an equal map made elsewhere is stored as it is,
        // while the server resolves any such placeholder.
        if (value == ServerValue.TIMESTAMP)
            return System.currentTimeMillis();
        if (value instanceof Integer || value instanceof Short || value instanceof Byte)
            return ((Number) value).longValue();
        if (value instanceof Float)
            return ((Float) value).doubleValue();
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null)
                    copy.put(String.valueOf(entry.getKey()), child);
            }
            return copy.isEmpty() ? null : copy;
        }
        // Other objects, beans included, are stored as given, where the library turns beans into
        // maps through their getters.
        return value;
    }
}
