package com.jalletro.balweer_candy.Activities;

import android.util.Log;

import com.unity3d.ads.UnityAds;

/**
 * Shows one ad using the held activity, which UnityAds.show needs to present from.
 */
class ShowAdRunnable implements Runnable {
    final MyBalveerMainActivity activity;

    ShowAdRunnable(MyBalveerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Prefer the Chartboost ad when one is cached, otherwise fall back to Unity Ads
        if (com.chartboost.sdk.a_2.c("Default")) {
            com.chartboost.sdk.a_2.e("Default");
        } else {
            UnityAds.show(this.activity, "video");
        }
        // The status is read again after the show call, so this logs the state afterwards.
        Log.d("jdkhfsfds", "shwoing ads chartboost ad status " + com.chartboost.sdk.a_2.c("Default"));
    }
}
