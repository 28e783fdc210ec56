/*
 * Completion callback for a Task<Void> that writes one fixed line to the error log each time it
 * runs; it reads nothing from the task and changes no state.
 */
package com.jalletro.balweer_candy.Activities;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class TopicSubscribeSuccessListener implements OnCompleteListener<Void> {
    final MyBalveerMainActivity activity;

    TopicSubscribeSuccessListener(MyBalveerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        Log.e("kjdfsf", "subscribed successfully");
    }
}
