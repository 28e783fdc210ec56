/* Stand-in for Firebase's servers (no Firebase project or server can be reached here): one small
 * in-memory backend for the process, shared by the auth, firestore, database, storage, messaging
 * and iid stand-ins. Results come back through the real Task API, on the main thread. */
package com.google.firebase;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class StandInBackend {
    /** Auth accounts: email to {password, uid}. */
    public static final Map<String, String[]> accounts = new HashMap<>();
    /** The signed-in user's uid, or null. */
    public static String currentUid;
    /** Firestore documents by path ("Users/uid"). */
    public static final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    /** The Realtime Database tree. */
    public static final Map<String, Object> tree = new LinkedHashMap<>();
    /** Storage objects by path. */
    public static final Map<String, byte[]> files = new HashMap<>();
    /** Messaging topic subscriptions. */
    public static final Set<String> topics = new HashSet<>();

    private StandInBackend() {
    }

    /** Forgets all data and listeners, as a new server would. */
    public static void reset() {
        accounts.clear();
        currentUid = null;
        documents.clear();
        tree.clear();
        files.clear();
        topics.clear();
        com.google.firebase.database.DatabaseReference.listeners.clear();
    }

    /**
     * Sends a data message to the topic, as the server does: while the app is subscribed, the
     * app's messaging service (the one that handles MESSAGING_EVENT) is started with it.
     */
    public static void sendToTopic(Context context, String topic, Map<String, String> data) {
        if (!topics.contains(topic))
            return;
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        for (Map.Entry<String, String> entry : data.entrySet())
            message.putExtra(entry.getKey(), entry.getValue());
        context.startService(message);
    }

    public static <T> Task<T> done(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static <T> Task<T> failed(Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(error);
        return source.getTask();
    }
}
