/* Stand-in for Cloud Firestore (no Firebase server here): documents kept by path in StandInBackend. */
package com.google.firebase.firestore;

public final class FieldValue {
    static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {
    }

    /** Replaced with the server's time when the document is written. */
    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
