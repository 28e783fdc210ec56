/*
 * Failure handler for saving the Users document; it only logs the message and, unlike
 * DatabaseSaveSuccessListener, stores no user id.
 */
package com.jalletro.balweer_candy.Activities;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class DatabaseSaveFailureListener implements OnFailureListener {
    final MyBalveerMainActivity activity;

    DatabaseSaveFailureListener(MyBalveerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("kjdshfskdsf", "user database not saved " + e.getMessage());
    }
}
