/* Stand-in for the Firebase Realtime Database (no Firebase server here): one tree kept in
 * StandInBackend; value listeners fire on the main thread after each write. */
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public final class ServerValue {
    /** Replaced with the server's time in milliseconds when it is written. */
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
