/*
 * Starts the Twitter intent the front screen builds for its activity. Then, on the first click
 * only, it marks the Twitter reward claimed and saves a reward link from GameConstants.gamePrefix
 * and the referral code.
 */
package com.jalletro.balweer_candy.screens;

import android.content.Intent;
import android.view.View;

import com.jalletro.balweer_candy.GameConstants;

class TwitterClickListener implements View.OnClickListener {

    final FrontScreenFragment host;

    TwitterClickListener(final FrontScreenFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        Intent twitterIntent = host.getTwitterIntent(host.getActivity());
        // startActivity runs before the claim, so if it throws, the reward is not recorded.
        host.startActivity(twitterIntent);
        if (!host.gameData.isTwitterClaimed()) {
            host.gameData.setTwitterClaimed(true);
            host.gameData.saveRewardLink(GameConstants.gamePrefix + host.gameData.getReferralCode());
        }
    }
}
