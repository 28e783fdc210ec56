/*
 * Handles the rewarded-ad button on the front screen, using the host's last ad-watch time as a
 * cooldown clock. Inside the cooldown it shows the minutes left and keeps the button locked.
 * Otherwise it starts a rewarded video through MyBalveerMainActivity, or resets the button when
 * the host has no such activity.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;
import android.widget.Toast;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.AppUtils;
import com.jalletro.balweer_candy.R;

class AdRewardClickListener implements View.OnClickListener {

    final FrontScreenFragment host;

    AdRewardClickListener(final FrontScreenFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        // The cooldown holds while AppUtils counts zero hours and zero days since the last watch.
        // For example, 20 minutes after a watch the toast and label both show 40.
        if (AppUtils.hoursBetween(host.gameData.getLastAdWatchTime(), System.currentTimeMillis()) <= 0 && AppUtils.daysBetween(host.gameData.getLastAdWatchTime(), System.currentTimeMillis()) <= 0) {
            long minutesElapsed = AppUtils.minutesBetween(host.gameData.getLastAdWatchTime(), System.currentTimeMillis());

            Toast.makeText(host.getActivity(), "Please try after " + (60 - minutesElapsed), Toast.LENGTH_SHORT).show();
            host.adText.setText(""+(60 - minutesElapsed));
            host.getMoreCoinAdLayout.setBackgroundResource(R.drawable.round_locked);
        } else {
            androidx.fragment.app.FragmentActivity activity = host.getActivity();
            if(activity instanceof MyBalveerMainActivity){
                ((MyBalveerMainActivity) activity).showRewardedVideo();
                host.getMoreCoinAdLayout.setBackgroundResource(R.drawable.round_locked);
                // 59 is shown right away because the new cooldown has just begun.
                host.adText.setText(59+"");
            }
            else {
                host.adText.setText("ADS");
                host.getMoreCoinAdLayout.setBackgroundResource(R.drawable.round_normal);
                // This runs only when the host's activity is missing or of another type. No video
                // plays, and the button is restored and handed to AppUtils.startCooldown.
                AppUtils.startCooldown(host.adCoinLayout);
            }

        }

    }
}
