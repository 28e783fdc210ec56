/*
 * Completion handler for reading the user's Firestore document; on success it passes the snapshot
 * and device token to updateUserDatabase, and a failed read goes no further.
 */
package com.jalletro.balweer_candy.Activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

/** With the stored Users document read, the user's details are merged into it. */
class UserQueryCompleteListener implements OnCompleteListener<DocumentSnapshot> {
    final MyBalveerMainActivity activity;
    final String fcmToken;

    UserQueryCompleteListener(MyBalveerMainActivity activity, String fcmToken) {
        this.activity = activity;
        this.fcmToken = fcmToken;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful())
            this.activity.updateUserDatabase(task.getResult(), fcmToken);
    }
}
