/*
 * Opens the host's Facebook intent on every tap. Only the first tap, while facebookClaimed is
 * false, marks it claimed and saves a reward link built from gamePrefix and the referral code.
 */
package com.jalletro.balweer_candy.screens;

import android.content.Intent;
import android.view.View;

import com.jalletro.balweer_candy.GameConstants;

class FacebookClickListener implements View.OnClickListener {

    final FrontScreenFragment host;

    FacebookClickListener(final FrontScreenFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        Intent facebookIntent = host.getFacebookIntent(host.getActivity());
        host.startActivity(facebookIntent);
        // This flag makes the reward step run once, even though the page opens on every tap.
        if (!host.gameData.isFacebookClaimed()) {
            host.gameData.setFacebookClaimed(true);
            host.gameData.saveRewardLink(GameConstants.gamePrefix + host.gameData.getReferralCode());
        }
    }
}
