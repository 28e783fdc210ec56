/* Stand-in for the Firebase Realtime Database (no Firebase server here): one tree kept in
 * StandInBackend; value listeners fire on the main thread after each write. */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
