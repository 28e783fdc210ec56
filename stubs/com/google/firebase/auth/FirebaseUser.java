/* Stand-in for Firebase Authentication (no Firebase server here): email/password accounts kept
 * by StandInBackend. */
package com.google.firebase.auth;

public class FirebaseUser {
    FirebaseUser() {
    }
}
