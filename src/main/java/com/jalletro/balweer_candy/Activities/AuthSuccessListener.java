/*
 * Completion handler for the Firebase auth task, which carries the device messaging token on into
 * setupNewUser; SignInCompleteListener reuses it unchanged.
 */
package com.jalletro.balweer_candy.Activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/** A created or signed-in account goes on to its Users document. */
class AuthSuccessListener implements OnCompleteListener<AuthResult> {
    final MyBalveerMainActivity activity;
    /**
     * Passed on unchanged to setupNewUser.
     */
    final String fcmToken;

    AuthSuccessListener(MyBalveerMainActivity activity, String fcmToken) {
        this.activity = activity;
        this.fcmToken = fcmToken;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        // onComplete also fires for a failed task, which goes no further.
        if (task.isSuccessful())
            this.activity.setupNewUser(fcmToken);
    }
}
