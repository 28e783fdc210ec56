/*
 * Completion handler for the Users document write in MyBalveerMainActivity; a failed task also
 * arrives here and stores nothing.
 */
package com.jalletro.balweer_candy.Activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** The Users document is saved: the user id is stored, which ends the first-run flow. */
class DatabaseSaveSuccessListener implements OnCompleteListener<Void> {
    final MyBalveerMainActivity activity;

    DatabaseSaveSuccessListener(MyBalveerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful())
            this.activity.prefs.setUserId(this.activity.auth.getUid());
    }
}
