/*
 * Completion callback for the realtime-database write made by notifyImageUploaded. It only logs
 * when the write succeeds; a failed write is logged by UploadFailureListener instead.
 */
package com.jalletro.balweer_candy.screens;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class DataWriteListener implements OnCompleteListener<Void> {
    final ProfileSetupFragment hostFragment;

    DataWriteListener(ProfileSetupFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.e("kjdhfskfsdf", "data written successfully");

        }
    }
}
