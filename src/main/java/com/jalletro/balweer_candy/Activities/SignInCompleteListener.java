package com.jalletro.balweer_candy.Activities;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/** A signed-in account goes on to its Users document. */
class SignInCompleteListener implements OnCompleteListener<AuthResult> {
    final MyBalveerMainActivity activity;
    final String fcmToken;

    SignInCompleteListener(MyBalveerMainActivity activity, String fcmToken) {
        this.activity = activity;
        this.fcmToken = fcmToken;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful())
            this.activity.setupNewUser(fcmToken);
        else
            Log.e("sdfjdkslff", "sign in failed " + task.getException());
    }
}
