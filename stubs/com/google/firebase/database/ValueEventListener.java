/* Stand-in for the Firebase Realtime Database (no Firebase server here): one tree kept in
 * StandInBackend; value listeners fire on the main thread after each write. */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
