/*
 * Failure callback for a Google Play services Task that logs the exception message at error level;
 * it does not retry and does not notify the user.
 */
package com.jalletro.balweer_candy.Activities;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class TopicSubscribeFailureListener implements OnFailureListener {
    final MyBalveerMainActivity activity;

    TopicSubscribeFailureListener(MyBalveerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        Log.e("fsdkfjsf", " topic is subscribe failed " + exception.getMessage());
    }
}
