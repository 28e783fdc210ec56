/*
 * Failure callback attached to the user-action write in notifyImageUploaded. It only logs the
 * exception message and leaves the fragment unchanged.
 */
package com.jalletro.balweer_candy.screens;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class UploadFailureListener implements OnFailureListener {
    final ProfileSetupFragment hostFragment;

    UploadFailureListener(ProfileSetupFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("kjdhfskfsdf", "this is error " + e.getMessage());

    }
}
