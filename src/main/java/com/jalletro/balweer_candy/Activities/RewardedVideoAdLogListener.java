/*
 * Facebook Audience Network rewarded-video listener that only writes events to the log. Load,
 * click, impression, close and completion are logged at debug level. A load failure is logged at
 * error level with the AdError message. No callback grants a reward, shows UI or changes any
 * state.
 */
package com.jalletro.balweer_candy.Activities;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

class RewardedVideoAdLogListener implements RewardedVideoAdListener {
    final MyBalveerMainActivity activity;

    RewardedVideoAdLogListener(MyBalveerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("dskjfkdsfs", "Rewarded video ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("dskjfkdsfs", "Rewarded video ad is loaded and ready to be displayed!");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only the error callback reads its argument, taking the text from
        // AdError.getErrorMessage.
        Log.e("dskjfkdsfs", "Rewarded video ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("dskjfkdsfs", "Rewarded video ad impression logged!");
    }

    @Override
    public void onRewardedVideoClosed() {
        Log.d("dskjfkdsfs", "Rewarded video ad closed!");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.d("dskjfkdsfs", "Rewarded video completed!");
    }
}
