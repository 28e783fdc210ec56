/*
 * Handles a failed account creation in MyBalveerMainActivity by falling back to sign-in, reusing
 * the user id, email and device token kept from that attempt.
 */
package com.jalletro.balweer_candy.Activities;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** The account exists already: sign in with the same pair instead. */
class AuthFailureListener implements OnFailureListener {
    final MyBalveerMainActivity activity;
    final String userId;
    final String email;
    final String fcmToken;

    AuthFailureListener(MyBalveerMainActivity activity, String userId, String email, String fcmToken) {
        this.activity = activity;
        this.userId = userId;
        this.email = email;
        this.fcmToken = fcmToken;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("sdfjdkslff", "create user failed " + e.getMessage());
        // Every exception takes this path, whatever its cause; the message is only logged before
        // signing in.
        this.activity.signInUser(userId, email, fcmToken);
    }
}
