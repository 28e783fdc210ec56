/* Stand-in for Firebase Authentication (no Firebase server here): email/password accounts kept
 * by StandInBackend. */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInBackend;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // No six-character password minimum is checked, and failures are plain Exceptions, not the
        // library's FirebaseAuthException subclasses.
        if (StandInBackend.accounts.containsKey(email))
            return StandInBackend.failed(new Exception("The email address is already in use by another account."));
        String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        StandInBackend.accounts.put(email, new String[]{password, uid});
        return signIn(uid);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String[] account = StandInBackend.accounts.get(email);
        if (account == null || !account[0].equals(password))
            return StandInBackend.failed(new Exception("The email or password is wrong."));
        return signIn(account[1]);
    }

    private Task<AuthResult> signIn(String uid) {
        StandInBackend.currentUid = uid;
        return StandInBackend.done(new AuthResult() {
        });
    }

    public FirebaseUser getCurrentUser() {
        return StandInBackend.currentUid == null ? null : new FirebaseUser();
    }

    public String getUid() {
        return StandInBackend.currentUid;
    }
}
