/*
 * Opens Instagram through the front screen on every click. On the first click only, it marks the
 * Instagram reward claimed and saves a reward link built from GameConstants.gamePrefix and the
 * referral code.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.GameConstants;

class InstagramClickListener implements View.OnClickListener {

    final FrontScreenFragment host;

    InstagramClickListener(final FrontScreenFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        host.openInstagram();
        if (!host.gameData.isInstagramClaimed()) {
            host.gameData.setInstagramClaimed(true);
            host.gameData.saveRewardLink(GameConstants.gamePrefix + host.gameData.getReferralCode());
        }
    }
}
