/*
 * Click handler for the collect button of the daily reward dialog in MyBalveerMainActivity: it
 * writes the reward to the shared prefs, advances the stored reward day, and refreshes the front
 * screen's counters when that fragment is showing.
 */
package com.jalletro.balweer_candy.Activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalletro.balweer_candy.screens.FrontScreenFragment;

/**
 * Credits the day's reward (rubies on gem days, coins on the others), moves on to the next day
 * and closes the daily reward dialog.
 */
class DailyRewardCollectListener implements View.OnClickListener {
    final MyBalveerMainActivity activity;
    final boolean isGemReward;
    final int reward;
    final int day;
    final AlertDialog dialog;

    DailyRewardCollectListener(MyBalveerMainActivity activity, boolean isGemReward, int reward, int day, AlertDialog dialog) {
        this.activity = activity;
        this.isGemReward = isGemReward;
        this.reward = reward;
        this.day = day;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (isGemReward)
            this.activity.prefs.setRubies(this.activity.prefs.getRubies() + reward);
        else
            this.activity.prefs.setCoins(this.activity.prefs.getCoins() + reward);
        // The next day is always day + 1, whatever the reward type; for example, collecting on day
        // 3 stores 4.
        this.activity.prefs.setDailyRewardDay(day + 1);
        this.dialog.dismiss();
        // The instanceof check skips the refresh when another fragment is current or none is set.
        if (this.activity.currentFragment instanceof FrontScreenFragment)
            ((FrontScreenFragment) this.activity.currentFragment).updateCounters();
    }
}
