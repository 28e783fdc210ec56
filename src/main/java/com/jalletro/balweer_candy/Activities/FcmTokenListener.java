/*
 * Completion handler for the Firebase instance-id request; it starts account creation in
 * MyBalveerMainActivity, using the device id as both user id and email and passing the returned
 * token along.
 */
package com.jalletro.balweer_candy.Activities;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

/** With the device token, the first-run account flow creates the user for this device. */
class FcmTokenListener implements OnCompleteListener<InstanceIdResult> {
    final MyBalveerMainActivity activity;

    FcmTokenListener(MyBalveerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        // Without a token the flow stops here, and no account is created.
        if (!task.isSuccessful()) {
            Log.e("kjdfsf", "no instance token " + task.getException());
            return;
        }
        String deviceId = this.activity.getDeviceUniqueId();
        this.activity.createFirebaseUser(deviceId, deviceId, task.getResult().getToken());
    }
}
