/*
 * Starts a rewarded video that doubles the coins from a level, and blocks later taps once one has
 * started. alreadyPlaying is a one-element array, so whoever built this listener holds the same
 * flag and sees it change.
 */
package com.jalletro.balweer_candy.GamePackage;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.jalletro.balweer_candy.LibGDXClass.AndroidLauncher;
import android.widget.Toast;

final class CoinDoubleClickListener implements View.OnClickListener {
    final boolean[] alreadyPlaying;
    final AndroidLauncher activity;
    final Activity hostActivity;
    final int coinAmount;

    CoinDoubleClickListener(final AndroidLauncher activity, final boolean[] alreadyPlaying, final int coinAmount, final Activity hostActivity) {
        this.activity = activity;
        this.alreadyPlaying = alreadyPlaying;
        this.coinAmount = coinAmount;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onClick(final View view) {
        Log.e("ksdfjhjsdfsd", "show coin double click");
        // When the flag is already set, the tap only shows the "Already doubled" toast.
        if (!this.alreadyPlaying[0]) {
            if (this.activity.rewardedVideoAd.isLoaded()) {
                // The flag is set before show() runs. This sends any second tap to the toast
                // branch instead of starting another video.
                this.alreadyPlaying[0] = true;
                this.activity.rewardedVideoAd.show();
                // Only the amount is stored in the launcher's pendingReward. This listener adds no
                // coins itself.
                this.activity.pendingReward = this.coinAmount;
            } else {
                // With no ad loaded, the tap only asks for one and leaves the flag clear, so a
                // later tap can still play it.
                this.activity.loadRewardedVideo();
            }
        } else {
            Toast.makeText(this.hostActivity, "Already doubled the coins", Toast.LENGTH_SHORT).show();
        }
    }
}
