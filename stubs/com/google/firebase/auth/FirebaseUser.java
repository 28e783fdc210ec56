/* Stand-in for Firebase Authentication (no Firebase server here): email/password accounts kept
 * by StandInBackend. */
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
